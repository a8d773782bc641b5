/*
 * Shows the privacy policy page in a WebView inside a dialog the user cannot dismiss without
 * pressing one of two buttons. Agreeing closes the dialog and then calls iPrivateClick if one was
 * set. Disagreeing closes the dialog and finishes the host screen when the context is an Activity.
 */
package com.evvitia.shop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvitia.shop.R;
import com.lorbenex.shop.common.constant.AppConstants;

/**
 * 隐私政策: 同意后回调 iPrivateClick, 不同意关闭页面
 */
public class PrivateDialog extends Dialog {

    public interface IPrivateClick {
        void agree();
    }

    /**
     * Public, and set by the caller after construction. It may stay null, in which case agreeing
     * only closes the dialog.
     */
    public IPrivateClick iPrivateClick;

    private final Context context;

    public PrivateDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_private);
        // The Back key cannot close the dialog, so the two buttons are the only ways out.
        setCancelable(false);
        WebView web = findViewById(R.id.web);
        web.loadUrl(AppConstants.BASE_HTML_URL + "frweb/pages/private.html");
        TextView agree = findViewById(R.id.tv_agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (iPrivateClick != null) {
                    iPrivateClick.agree();
                }
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With a non-Activity context this check fails, and disagreeing only closes the
                // dialog.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
