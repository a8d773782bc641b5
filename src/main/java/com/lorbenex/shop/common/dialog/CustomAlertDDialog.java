/*
 * Shows a non-cancelable confirm/cancel dialog whose title is passed to the constructor and set in
 * onCreate. Confirm reports true to the OnDialogButtonClickListener and then closes the dialog.
 * Cancel just closes it, so the listener never hears false. The confirm text colour follows the
 * ComConfig.isMerchant flag.
 */
package com.lorbenex.shop.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenex.shop.R;
import com.lorbenex.shop.common.ComConfig;

/**
 * 确认取消软提示框
 * 不带gravity属性
 *
 */
public class CustomAlertDDialog extends Dialog implements View.OnClickListener {
    TextView tvTitle;
    TextView tvConfirm;
    TextView tv_cancell;
    private boolean isCenter = false;
    private LinearLayout linearLayout;
    private boolean single;
    View line;
    private static int default_width = 600; // 默认宽度
    private static int default_height = 400;// 默认高度
    private Context context;
    private String title;
    private OnDialogButtonClickListener listener;
    /**
     * The listener must be non-null, because onClick calls it as soon as confirm is tapped.
     */
    public CustomAlertDDialog(Context context, String title, OnDialogButtonClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.customealert_dailog);
        tvTitle = findViewById(R.id.title);
        tvConfirm = findViewById(R.id.tv_confirm);
        tv_cancell= findViewById(R.id.tv_cancell);
        linearLayout = findViewById(R.id.linearLayout);

        // The back key and outside taps cannot close it, so only the two buttons dismiss it.
        this.setCancelable(false);
        tvTitle.setText(title);
        tv_cancell.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        /**
         * 商家
         */
        if (ComConfig.isMerchant){
            // Merchant mode uses the shop theme colour and any other mode uses the general theme
            // colour. The flag is read in onCreate, so changing it later does not recolour a
            // dialog that is already built.
            tvConfirm.setTextColor(context.getResources().getColor(R.color.shoptheme_color));
        }else {
            tvConfirm.setTextColor(context.getResources().getColor(R.color.theme_color));
        }

    }

    /**
     * 单个按钮还是两个按钮
     * @param single
     */
    public void isSingle(boolean single){
        this.single = single;
    }

    /**
     * title是否居中
     * @param isCenter
     */
    public void setGratity(boolean isCenter){
        this.isCenter = isCenter;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancell:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Only confirm reaches the listener, and it runs before the dismiss below, so the
                // callback sees the dialog still showing.
                listener.onDialogButtonClick(true);
                break;

        }
        // Runs after the switch for every click, so confirm closes the dialog too.
        dismiss();
    }

    /**
     * Receives only true from this class.
     */
    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(Boolean confirm);
    }

}
