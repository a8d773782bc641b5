/*
 * Builds app file paths: getDataPath picks the app folder under external storage when
 * MemorySpaceCheckUtil.checkSDCard passes, otherwise the internal data folder; the cache image
 * folder and temp file extend that path, and getDirectory creates a folder on demand.
 */
package com.evvitia.shop.util;

import android.content.Context;
import android.os.Environment;

import com.evvitia.shop.MyApplication;

import java.io.File;

public class FileUtil {
    public static String SDCard = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String PACKAGE_NAME = MyApplication.getInstance().getPackageName();
    /**
     * Static initialisers run once, so these paths keep whichever storage choice held when the
     * class was first loaded.
     */
    public static final String CACHE_IMAGE = getDataPath() + "cache/";
    public static final String CACHE_IMAGE_TEMP = getDataPath() + "cache/" + "temp" + ".jpg";

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static String getDataPath() {
        if(MemorySpaceCheckUtil.checkSDCard()){
            return SDCard + "/Android/data/" + PACKAGE_NAME + "/";
        } else {
            return "/data/data/" + PACKAGE_NAME + "/";
        }
    }

    public static File getDirectory(String name) {
        File file = new File(name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
