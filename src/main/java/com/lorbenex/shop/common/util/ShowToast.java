/*
 * Shows a short toast and does nothing when the context or message is null.
 */
package com.lorbenex.shop.common.util;

import android.content.Context;
import android.widget.Toast;

public class ShowToast {

    public static void showToast(Context context, String msg) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
