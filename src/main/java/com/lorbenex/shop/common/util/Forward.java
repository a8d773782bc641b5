/*
 * Wraps activity starts: plain or with a Bundle of extras, optionally finishing the caller, or
 * waiting for a result.
 */
package com.lorbenex.shop.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class Forward {

    public static void forward(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void forward(Activity activity, Bundle bundle, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls).putExtras(bundle));
    }

    /**
     * The new screen is started before this one finishes, so the caller leaves only after the
     * launch is requested.
     */
    public static void forwardAndFinished(Activity activity, Class<?> cls) {
        forward(activity, cls);
        activity.finish();
    }

    /**
     * The requestCode comes back in the caller's onActivityResult, so callers can tell results
     * apart.
     */
    public static void forwardForSesult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void forwardForSesult(Activity activity, Bundle bundle, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), requestCode);
    }
}
