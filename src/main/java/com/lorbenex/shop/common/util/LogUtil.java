package com.lorbenex.shop.common.util;

public class LogUtil {
    private static boolean debug = false;

    public static void init(boolean isDebug) {
        debug = isDebug;
    }
}
