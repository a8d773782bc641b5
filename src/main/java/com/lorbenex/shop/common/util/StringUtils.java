/*
 * String checks: empty-after-trim tests and validation of mainland phone numbers, with a prompt
 * toast on bad input.
 */
package com.lorbenex.shop.common.util;

import android.content.Context;
import android.widget.EditText;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Exactly 11 digits with a leading 1, for example "13800000001".
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(CharSequence str) {
        // Whitespace-only text counts as empty, so "   " is empty.
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 检查输入框中的手机号, 不对时提示
     */
    public static boolean isPhone(Context context, EditText editText) {
        String phone = editText.getText().toString().trim();
        // The empty check runs first so a blank field gets the "please enter" prompt rather than
        // the format prompt. Each failure shows exactly one toast.
        if (isEmpty(phone)) {
            ShowToast.showToast(context, "请输入手机号");
            return false;
        }
        if (!phoneNum(context, phone)) {
            ShowToast.showToast(context, "请输入正确的手机号格式");
            return false;
        }
        return true;
    }

    public static boolean phoneNum(Context context, String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
