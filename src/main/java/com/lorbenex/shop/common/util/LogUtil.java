package com.lorbenex.shop.common.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "shop";
    private static boolean debug = false;

    public static void init(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
