/*
 * Web screen built on BaseActivity. After the base onCreate has run initUI and the no-argument
 * initData, it reads the html_url extra and sets up the WebView with JavaScript and DOM storage.
 * Only then does it load the page. Every link opens inside the same WebView, and Back walks its
 * history before leaving the screen.
 */
package com.evvitia.shop.mvp.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvitia.shop.R;

/**
 * 网页容器: 打开 intent 中 "html_url" 的页面
 */
public abstract class HtmlBaseActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    protected WebView webView;
    protected String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        initValue(bundle);
        initData(bundle);
        // 子类注册 js 接口之后再加载页面
        webView.loadUrl(url);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_html;
    }

    protected void initValue(Bundle bundle) {
        // With no extras or no html_url key, url is an empty string.
        url = bundle == null ? "" : bundle.getString("html_url", "");
    }

    /**
     * Overloads the abstract no-argument initData. webView stays null until this runs, which
     * onKeyDown checks for.
     */
    protected void initData(Bundle bundle) {
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true after loading the link here keeps it in this WebView instead of
                // passing it to another app.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
