/*
 * Reports whether external storage is mounted, by comparing Android's storage state with
 * MEDIA_MOUNTED.
 */
package com.evvitia.shop.util;

import android.os.Environment;

public class MemorySpaceCheckUtil {

    /** SD卡是否可用 */
    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
