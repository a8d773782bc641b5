/*
 * Formats a millisecond timestamp string as date and time.
 */
package com.lorbenex.shop.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 毫秒时间戳转成 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(String stamp) {
        try {
            // The output uses the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(stamp)));
        } catch (NumberFormatException e) {
            // Non-numeric input, and null as well, is returned unchanged instead of throwing.
            return stamp;
        }
    }
}
