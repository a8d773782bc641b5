/*
 * Shows a cancelable dialog with three buttons and reports which one was tapped as an index:
 * cancel is 0, the middle option is 1 and confirm is 2. In onCreate the window is widened to
 * nearly the screen width. A tap on any of the three buttons notifies the listener before the
 * dialog closes.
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
 * 三个选项的dialog
 */
public class CustomOpenDialog extends Dialog implements View.OnClickListener {
    private OnDialogButtonClickListener clickListener;
    TextView tvTitle;
    TextView tv_2;
    TextView tvConfirm;
    TextView tv_cancell;
    private LinearLayout linearLayout;

    /**
     * The listener must be non-null, because each of the three buttons calls it.
     */
    public CustomOpenDialog(Context context, OnDialogButtonClickListener clickListener) {
        super(context, R.style.dialog);
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custome_open_dailog);
        tvTitle = findViewById(R.id.title);
        tvConfirm = findViewById(R.id.tv_confirm);
        tv_cancell= findViewById(R.id.tv_cancell);
        tv_2 = findViewById(R.id.tv_2);
        linearLayout = findViewById(R.id.linearLayout);

        /*
		 * 获取对话框的窗口对象及参数对象以修改对话框的布局设置
		 */
        Window dialogWindow=getWindow();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        linearLayout.measure(width, height);

        /**
         * 设置窗口的大小
         */
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // This is the screen width in pixels minus 50; for example, a 1080-pixel-wide screen
            // gives 1030.
            lp.width = windowManager.getDefaultDisplay().getWidth() - 50; // 宽度为屏幕宽度减50
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // The back key or an outside tap closes the dialog without calling the listener, so
        // callers get no index in that case.
        this.setCancelable(true);
        tv_cancell.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tv_2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs, but each checks a different view id, so one tap fires at most
        // one callback.
        if (v.getId() == R.id.tv_cancell){
            clickListener.onDialogButtonClick(0);
        }

        if (v.getId() == R.id.tv_2){
            clickListener.onDialogButtonClick(1);
        }
        if (v.getId()== R.id.tv_confirm){
            clickListener.onDialogButtonClick(2);
        }
        // Runs after the callback for whichever of the three buttons was tapped.
        dismiss();
    }

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(int which);
    }
}
