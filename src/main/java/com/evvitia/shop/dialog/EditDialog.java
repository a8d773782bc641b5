/*
 * Single-field input dialog: the caller registers an IEditDialog through setListener and can reset
 * the field with setContent. Confirm passes the trimmed text to that listener and closes; Cancel
 * only closes.
 */
package com.evvitia.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitia.shop.R;

public class EditDialog extends Dialog {
    private IEditDialog iEditDialog;
    private EditText etContent;
    private TextView tvConfirm;
    private TextView tvCancel;

    public interface IEditDialog{
        void editResult(String content);
    }

    /**
     * Clears any earlier input before setting the new hint, so a reused dialog opens with an empty
     * field and the hint visible.
     */
    public void setContent(String hint) {
        etContent.setText("");
        etContent.setHint(hint);
    }

    public EditDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_edit);
        etContent = findViewById(R.id.et_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, input of only spaces arrives as an empty string. The listener
                // runs before dismiss.
                iEditDialog.editResult(etContent.getText().toString().trim());
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(IEditDialog iEditDialog){
        this.iEditDialog= iEditDialog;
    }

}
