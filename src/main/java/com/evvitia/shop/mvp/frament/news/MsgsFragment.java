/*
 * Shows the message web page in a WebView with the same settings and navigation handling as
 * HomehtmlFragment, but with a smaller JavaScript bridge of two methods: jumpHtml and getUserInfo.
 * Each one checks the page currently shown against this fragment's own message URL with
 * HomehtmlFragment.isHomeOrigin before acting. onPageStarted keeps currentPageUrl up to date for
 * that check. There is no location timer, and the goods-view callbacks are left empty.
 */
package com.evvitia.shop.mvp.frament.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.BaseFragment;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.good.GoodPresenter;
import com.evvitia.shop.mvp.view.good.IGoodView;

import org.greenrobot.eventbus.EventBus;

public class MsgsFragment extends BaseFragment<IGoodView, GoodPresenter> implements IGoodView {

    protected WebView webView;
    /**
     * Built once at construction from HTML_MESSAGE, the user id and a roleid taken from the theme:
     * theme_color gives 1, any other colour gives 2.
     */
    private String url = HtmlUrl.HTML_MESSAGE + SPStorage.getUserID() + "&roleid=" + ((R.color.theme_color == SPStorage.getCurrentThemeColor()) ? "1" : "2");
    /**
     * Set on the main thread by onPageStarted and read on WebView's bridge thread, so it is
     * volatile.
     */
    private volatile String currentPageUrl;

    public static MsgsFragment msgInstance() {

        Bundle args = new Bundle();

        MsgsFragment fragment = new MsgsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected void setJs() {
        // Exposes only jumpHtml and getUserInfo to page scripts as AndroidMethod.
        webView.addJavascriptInterface(this, "AndroidMethod");
        webView.getSettings().setSupportZoom(true); //支持缩放
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // 支持js
        webView.getSettings().setJavaScriptEnabled(true);
        // 允许访问文件
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
    }

    public void loadUrl() {
        webView.loadUrl(url);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_msg;
    }

    protected void initWidget() {
        // 设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading here keeps navigation inside the WebView, so
                // onPageStarted sees every page.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initUI() {
        // As in HomehtmlFragment, settings and the bridge are applied before the first load, and
        // the client is attached after the load call.
        webView = getView().findViewById(R.id.webView);
        setJs();
        loadUrl();
        initWidget();

    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(Throwable e) {

    }

    private void close() { }

    @Override
    public void showProgress() {

    }

    @Override
    public GoodPresenter createPresenter() {
        return new GoodPresenter(getApp());
    }

    @Override
    public void onGetGoods(GoodBean goodBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @JavascriptInterface
    public void jumpHtml(String htmlUrl) {
        // Compares against this fragment's message URL, not the home URL, so only pages on the
        // message page's scheme, host and port may open new screens.
        if (!HomehtmlFragment.isHomeOrigin(url, currentPageUrl)) {
            return;
        }
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("html_url", htmlUrl);
        startActivity(intent);
    }

    @JavascriptInterface
    public String getUserInfo() {
        if (!HomehtmlFragment.isHomeOrigin(url, currentPageUrl)) {
            // Returns an empty string when the shown page is on another origin or no page has
            // started yet.
            return "";
        }
        String userInfoJson = SPStorage.getUserInfo();
        System.out.println("LocationJs---------------getUserInfo=>" + userInfoJson);
        return userInfoJson;
    }

}
