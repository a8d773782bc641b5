/*
 * Null-safe text setters for TextView and EditText.
 */
package com.lorbenex.shop.common.util;

import android.widget.EditText;
import android.widget.TextView;

public class TextUtils {

    public static void SetText(TextView textView, String text) {
        if (textView != null) {
            // A null text becomes "", and a null view is ignored.
            textView.setText(text == null ? "" : text);
        }
    }

    public static void SetEditText(EditText editText, String text) {
        if (editText != null) {
            editText.setText(text == null ? "" : text);
            // The cursor moves to the end of the new text so typing continues after it.
            editText.setSelection(editText.getText().length());
        }
    }
}
