/*
 * Hosts the home web page in a WebView and exposes an "AndroidMethod" JavaScript bridge so the
 * page can read and write the stored user session, open other web pages, switch role, log out and
 * read the cached location. Every navigation stays inside the WebView and passes through
 * onPageStarted, which records currentPageUrl. Most bridge methods first call isHomeOrigin to
 * compare that URL with the home URL and refuse when they differ. initData also starts a repeating
 * location refresh: a timer posts to mHandler every minute, mHandler calls request(), and each
 * successful fix is pushed through LocationUpdatePresenter.
 */
package com.evvitia.shop.mvp.frament.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorbenex.shop.common.util.Forward;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvitia.shop.MainActivity;
import com.evvitia.shop.MetMainActivity;
import com.evvitia.shop.MyApplication;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.activity.LoginSJActivity;
import com.evvitia.shop.mvp.activity.LoginYHActivity;
import com.evvitia.shop.mvp.base.BaseFragment;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.good.GoodPresenter;
import com.evvitia.shop.mvp.presenter.mine.LocationUpdatePresenter;
import com.evvitia.shop.mvp.view.good.IGoodView;
import com.evvitia.shop.util.LocationUtils;
import com.evvitia.shop.util.TimeTask;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.HttpUrl;

public class HomehtmlFragment extends BaseFragment<IGoodView, GoodPresenter> implements IGoodView {

    protected WebView webView;
    /**
     * Built once, when the fragment is constructed. The role is taken from the theme: theme_color
     * gives 1 and any other colour gives 2, so user 42 on theme_color gets HTML_HOME +
     * "42&roleid=1". A later theme or user change does not alter this string for an existing
     * instance.
     */
    private String url = HtmlUrl.HTML_HOME + SPStorage.getUserID() + "&roleid=" + ((R.color.theme_color == SPStorage.getCurrentThemeColor()) ? "1" : "2");

    /**
     * Created by runTask and stopped in onDestroy. While it runs, it posts a message to mHandler
     * once every 60 seconds.
     */
    private TimeTask timeTask;
    private LocationUpdatePresenter locationPresenter;
    /**
     * Written by onPageStarted on the main thread and read by the bridge methods, which WebView
     * calls on its own background thread. volatile makes the latest page visible to both threads.
     */
    private volatile String currentPageUrl;

    public static HomehtmlFragment newInstance() {

        Bundle args = new Bundle();

        HomehtmlFragment fragment = new HomehtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected void setJs() {
        // Registers this fragment, so the page can call every @JavascriptInterface method below as
        // AndroidMethod.name(...).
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
                // Loading the URL here and returning true keeps each link inside this WebView
                // instead of handing it to another app. Every navigation therefore reaches
                // onPageStarted and updates currentPageUrl.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Until the first page starts this stays null, and isHomeOrigin returns false for
                // null. Bridge calls made before then are refused.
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
        // Unregisters from the default EventBus, which must match a registration made elsewhere in
        // the fragment's lifecycle.
        EventBus.getDefault().unregister(this);
        if (timeTask != null) {
            timeTask.stop();
            // Clearing the handler makes any timer tick still in flight skip its post instead of
            // starting a new location request after destruction.
            mHandler = null;
        }
    }

    @Override
    public void initUI() {
        // setJs runs before loadUrl, so JavaScript and the bridge are enabled before the first
        // page is requested. The WebViewClient is installed right after the load call.
        webView = getView().findViewById(R.id.webView);
        setJs();
        loadUrl();
        initWidget();

    }

    @Override
    public void initData() {

        // The presenter is created before runTask because the location callback started by the
        // first request() calls locationPresenter.
        locationPresenter = new LocationUpdatePresenter(MyApplication.getInstance());
        runTask();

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
        // The page URL must match the home URL's scheme, host and port, otherwise the call does
        // nothing.
        if (!isHomeOrigin(url, currentPageUrl)) {
            return;
        }
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("html_url", htmlUrl);
        startActivity(intent);
    }

    static boolean isHomeOrigin(String homeUrl, String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri home = Uri.parse(homeUrl);
        String scheme = home.getScheme();
        String host = home.getHost();
        // The scheme and host tests run first and short-circuit, so HttpUrl.get is only reached
        // once both URLs have the same scheme as the home URL.
        return scheme != null && scheme.equalsIgnoreCase(page.getScheme())
                && host != null && host.equalsIgnoreCase(page.getHost())
                && HttpUrl.get(homeUrl).port() == HttpUrl.get(pageUrl).port();
    }

    @JavascriptInterface
    public String getUserInfo() {
        if (!isHomeOrigin(url, currentPageUrl)) {
            // An empty string, not null, tells the page it may not read the session.
            return "";
        }
        String userInfoJson = SPStorage.getUserInfo();
        System.out.println("LocationJs---------------getUserInfo=>" + userInfoJson);
        return userInfoJson;
    }

    @JavascriptInterface
    public void saveUserInfo(String userInfoJson) {
        if (!isHomeOrigin(url, currentPageUrl)) {
            return;
        }
        // The page's JSON is turned into a UserInfoBean by Gson and stored whole through
        // SPStorage.
        UserInfoBean userInfoBean = new Gson().fromJson(userInfoJson, new TypeToken<UserInfoBean>(){}.getType());
        SPStorage.saveUserInfo(userInfoBean);
    }

    @JavascriptInterface
    public void goRegister(final int roleId) {
        // Role 2 opens LoginSJActivity, and any other number opens LoginYHActivity.
        if (roleId == 2) {
            startActivity(new Intent(getContext(), LoginSJActivity.class));
        } else {
            startActivity(new Intent(getContext(), LoginYHActivity.class));
        }
    }

    @JavascriptInterface
    public void changeTab(String roleId) {
        String userInfoJson = SPStorage.getUserInfo();
        System.out.println("LocationJs---------------getUserInfo=>" + userInfoJson);
        // An account with verify status "0" and stored role "2" is sent to LoginActivity instead
        // of switching tabs.
        if (SPStorage.getVersifyStatus().equals("0")
                && SPStorage.getRoleId() != null && SPStorage.getRoleId().equals("2")) {
            Bundle bundle = new Bundle();
            Forward.forward(getActivity(), bundle, LoginActivity.class);
        } else {
            // The theme colour chosen here is what the url fields use to derive roleid
            // (theme_color gives 1), and isFirstStart is what NewsFragment uses to pick its
            // roleid. "1" sets role 1 in both places, and any other value sets role 2 in both.
            if ("1".equals(roleId)){
                SPStorage.setIsFirstStart(false);
                SPStorage.setCurrentThemeColor(R.color.theme_color);
                Forward.forwardAndFinished(getActivity(), MainActivity.class);
            } else {
                SPStorage.setIsFirstStart(true);
                SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
                Forward.forwardAndFinished(getActivity(), MetMainActivity.class);
            }

        }
    }

    @JavascriptInterface
    public void backLog() {
        if (!isHomeOrigin(url, currentPageUrl)) {
            return;
        }
        // Resets the stored session: user id -1, empty photo, default theme, and saved phone,
        // password and token removed. After this, getIsFirstUse is false, so NewsFragment stops
        // adding token and roleid to its requests.
        SPStorage.setIsFirstUse(false);
        SPStorage.setUserID(-1);
        SPStorage.setCurrentUserPhoto("");
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        SPStorage.getRemeber();
        SPStorage.removeUserPhoneAndPwd();
        SPStorage.removeUserToken();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public String currentLongLat() {
        if (!isHomeOrigin(url, currentPageUrl)) {
            return "";
        }
        try {
            JSONObject data = new JSONObject();
            String lat = SPStorage.getCurrentLATITUDE();
            String lon = SPStorage.getCurrentLONGITUDE();
            String address = SPStorage.getCurrentADDRESS();
            // JSONObject.put with a null value removes the key, so a missing stored value leaves
            // that key out of the result.
            data.put("long", lon);
            data.put("lat", lat);
            data.put("address", address);
            return data.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // Requests the location now and then once a minute
    public void runTask() {
        // The first request runs at once. Later ones come from the timer, whose task runs on a
        // timer thread and only posts message 0. mHandler then calls request() on the thread the
        // handler belongs to.
        request();
        timeTask = new TimeTask(60 * 1000, new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
        timeTask.start();
    }

    private void request() {
        LocationUtils.getInstance().setLocationListener(new LocationUtils.ILocationResult() {

            @Override
            public void onLocationSuccess() {
                // Each successful fix triggers a server update through the presenter created in
                // initData.
                locationPresenter.locationUpdate();
            }
        }).start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message content is ignored, and every message causes one new location request.
            request();
        }
    };
}
