/*
 * Reports whether any permission in a given set is still denied to the app.
 */
package com.lorbenex.shop.common.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 检查权限
 */
public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        // The application context is kept instead of the passed one, so a checker held for a long
        // time does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    /** 缺少任一权限时返回 true */
    public boolean lacksPermissions(String... permissions) {
        // This stops at the first denied permission, and an empty argument list returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
