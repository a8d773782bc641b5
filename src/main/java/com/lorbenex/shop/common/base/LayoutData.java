/*
 * Static helpers for common small page setups. Two show the edit and gender dialogs and write the
 * confirmed text into a TextView. One sizes a banner to half the screen width, and one limits a
 * price field to two decimals.
 */
package com.lorbenex.shop.common.base;

import android.content.Context;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.lorbenex.shop.common.dialog.CustomEditAlertDialog;
import com.lorbenex.shop.common.dialog.CustomSexAlertDialog;
import com.lorbenex.shop.common.util.ScreenUtil;

/**
 * 页面里通用的小布局设置
 */
public class LayoutData {

    /**
     * 输入框弹窗, 确认后把内容写入 textView
     */
    public static void EditTextDialog(int count, final TextView textView, String title, Context context) {
        // The count argument goes straight to CustomEditAlertDialog, and the confirmed text
        // replaces whatever the TextView showed before.
        new CustomEditAlertDialog(count, context, title, new CustomEditAlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(String text) {
                textView.setText(text);
            }
        }).show();
    }

    /**
     * 性别弹窗, 确认后把 男/女 写入 textView
     */
    public static void SexTextDialog(final TextView textView, Context context) {
        // The dialog's chosen text is written into the TextView as it is.
        new CustomSexAlertDialog(context, new CustomSexAlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(String text) {
                textView.setText(text);
            }
        }).show();
    }

    /**
     * 轮播图高度为屏幕宽度的一半
     */
    public static void banner(RollPagerView rollPagerView, Context context) {
        ViewGroup.LayoutParams params = rollPagerView.getLayoutParams();
        // The height is half of ScreenUtil's pixel width, so a 1080 px wide screen gives a 540 px
        // banner.
        params.height = ScreenUtil.getWidth(context) / 2;
        rollPagerView.setLayoutParams(params);
    }

    /**
     * 价格输入: 小数点后最多两位
     */
    public static void setPricePoint(EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // This rebuilds the text the edit would produce by joining the kept head of dest, the
            // new source slice and the kept tail of dest.
            String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            // Returning null accepts the edit and returning "" drops it. With "12.3" in the field,
            // typing "4" gives "12.34" and is accepted, while typing "5" after that would give
            // "12.345" and is dropped.
            return text.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }
}
