/*
 * Exposes a static init entry point that takes a debug flag.
 */
package com.lorbenex.shop.common.util;

public class LogUtil {

    public static void init(boolean isDebug) {
    }
}
