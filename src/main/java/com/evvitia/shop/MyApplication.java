/*
 * Runs once when the process starts. It stores the instance and context in static fields, caches
 * the screen width and height, opens the default shared preferences, builds the Dagger component
 * with the HTTP base URL, and starts crash reporting and push. Other classes read these statics,
 * so they are valid only after onCreate has run.
 */
package com.evvitia.shop;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.target.ViewTarget;
import com.lorbenex.shop.common.util.LogUtil;
import com.lorbenex.shop.common.util.ScreenUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.evvitia.shop.http.AppModule;
import com.evvitia.shop.http.exception.AppComponent;
import com.evvitia.shop.http.exception.DaggerAppComponent;

public class MyApplication extends Application {

    public static MyApplication myApplication=null;
    public static Context context;

    public  static int width;
    public  static int heigh;
    private static final String TAG = "MyApplication";

    private AppComponent mAppComponent;

    public static SharedPreferences preferences;


    @Override
    public void onCreate() {
        super.onCreate();
        // Makes Glide store its request on views under this id, which leaves each view's default
        // tag free for other code.
        ViewTarget.setTagId(R.id.tag_glide);
        myApplication=this;
        context=this;
        LogUtil.init(true);
        width = ScreenUtil.getWidth(context);
        heigh = ScreenUtil.getHeight(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // When the shop.server system property is set, it supplies the server for both the base
        // URL and crash reports; a value S gives the base URL S + "/frshop/".
        String server = System.getProperty("shop.server");
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this, (server != null ? server : "http://203.0.113.10:80") + "/frshop/"))
                .build();

        if (server != null) {
            // 设置了本机服务器时, 崩溃上报也发往本机
            CrashReport.setServerUrl(server + "/bugly");
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

    }

    public static MyApplication getInstance()
    {
        return myApplication;
    }

    public AppComponent getAppCommponent() {
        return mAppComponent;
    }


}
