/*
 * Shows a non-cancelable dialog with a title and cancel/confirm buttons but no callback, so both
 * buttons only dismiss it. In onCreate it inflates the layout and measures the root LinearLayout
 * with unconstrained specs. It then derives the window height from that measured width before
 * wiring the buttons.
 */
package com.lorbenex.shop.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenex.shop.R;

/**
 * 确认取消软提示框
 * 不带gravity属性
 *
 */
public class CustomAlertDialog extends Dialog implements View.OnClickListener {
    TextView tvTitle;
    TextView tvCancel;
    TextView tvConfirm;
    private boolean isCenter = false;
    private LinearLayout linearLayout;
    private boolean single;
    View line;
    private static int default_width = 600; // 默认宽度
    private static int default_height = 400;// 默认高度
    private Context context;
    private String title;
    public CustomAlertDialog(Context context, String title) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.custome_dailog);
        tvTitle = findViewById(R.id.title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        linearLayout = findViewById(R.id.linearLayout);

        /*
		 * 获取对话框的窗口对象及参数对象以修改对话框的布局设置
		 */
        Window dialogWindow = getWindow();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

		/*
		 * 测量布局的大小
		 */

        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED in both directions lets the layout report its natural size, which the height
        // formula below reads.
        linearLayout.measure(width, height);

        /**
         * 设置窗口的大小
         */
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The height is (measured width − 200) × 11 / 15 in integer math; for example, a measured
        // width of 800 gives 600 × 11 / 15 = 440 pixels. The width is left as the dialog style
        // sets it.
        lp.height = (linearLayout.getMeasuredWidth()-200)*11/15;
        lp.gravity = Gravity.CENTER;
        // The changed params only take effect once they are written back to the window.
        dialogWindow.setAttributes(lp);

        // The back key and outside taps cannot close it.
        this.setCancelable(false);
        tvTitle.setText(title);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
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
            case R.id.tv_cancel:
            dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm behaves the same as cancel, so no result leaves the dialog.
                dismiss();
                break;

        }
        dismiss();
    }



}
