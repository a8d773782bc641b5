/*
 * Confirmation dialog for deleting an account: Cancel only closes it, while tv_unRegister calls
 * the iDialogClick callback and then closes it. The Cancel background is chosen once, in the
 * constructor, from SPStorage.getIsFirstStart().
 */
package com.evvitia.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;

public class DeleteAccountDialog extends Dialog {

    private TextView tvCancel;
    /**
     * Public callback set by the caller; it must be assigned before tv_unRegister is tapped,
     * because that click handler calls it directly.
     */
    public IDialogClick iDialogClick;

    public interface IDialogClick{
        void unRegister();
    }

    public DeleteAccountDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_delete_account);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_unRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogClick.unRegister();
                dismiss();
            }
        });
        if (!SPStorage.getIsFirstStart()){
            tvCancel.setBackgroundResource(R.drawable.red_point);
        }else {
            tvCancel.setBackgroundResource(R.drawable.blue_point);
        }
    }
}
