/*
 * Shows the server's privacy policy page in a WebView and reports confirmation through
 * OnDialogButtonClickListener. The page URL is built from the shared HTML base URL. A
 * WebChromeClient reloads that page whenever a finished load ends on any other URL, which keeps
 * the dialog on the policy. Confirm only notifies the listener and leaves closing the dialog to
 * the listener.
 */
package com.lorbenex.shop.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorbenex.shop.R;
import com.lorbenex.shop.common.constant.AppConstants;

import okhttp3.HttpUrl;

/**
 * 隐私协议dialog
 */
public class PrivateDialog extends Dialog implements View.OnClickListener {

    private WebView webView;
    private OnDialogButtonClickListener listener;

    /**
     * This resolves to HOST followed by /frweb/pages/private.html, since BASE_HTML_URL already
     * ends in a slash.
     */
    public static String HTML_PRIVATE = AppConstants.BASE_HTML_URL + "frweb/" + "pages/private.html";

    public PrivateDialog(Context context, OnDialogButtonClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features that are
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.private_dailog);
        webView = findViewById(R.id.web);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        //启用支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        //设置字符编码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new chromClient());
        webView.loadUrl(HTML_PRIVATE);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    private class chromClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // HttpUrl.get gives OkHttp's canonical form of the address, which drops an explicit
            // :80 from an http URL, and that form is compared with the WebView's current URL.
            if (newProgress == 100 && !HttpUrl.get(HTML_PRIVATE).toString().equals(view.getUrl())) {
                webView.loadUrl(HTML_PRIVATE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // There is no dismiss here, so the listener is responsible for closing the dialog.
            listener.onDialogButtonClick(true);
        }
    }

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(Boolean confirm);
    }
}
