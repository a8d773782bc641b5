/*
 * Lets the user pick one of two genders in a non-cancelable dialog and reports the choice through
 * OnDialogButtonClickListener on confirm. Tapping either row stores its word in sex and swaps the
 * radio icons so that the chosen row shows the selected drawable. Confirm passes sex to the
 * listener and closes the dialog, while cancel closes it with no callback. In onCreate the window
 * is sized to the screen width minus 100 pixels.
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
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;

public class CustomSexAlertDialog extends Dialog implements View.OnClickListener{

    LinearLayout llMan;
    LinearLayout llWoman;
    TextView tvCancel;
    TextView tvConfirm;
    TextView men;
    TextView wen;
    private boolean isCenter = false;
    private boolean single;
    /**
     * Starts as 男, so confirming without touching a row reports 男. Only the two row handlers
     * change this value.
     */
    private String sex ="男";
    private static int default_width = 600; // 默认宽度
    private static int default_height = 400;// 默认高度

    private Context context;
    private OnDialogButtonClickListener listener;

    /**
     * The listener must be non-null, because confirm calls it.
     */
    public CustomSexAlertDialog(Context context, OnDialogButtonClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.sexcustome_dailog);
        llMan= findViewById(R.id.ll_man);
        llWoman = findViewById(R.id.ll_woman);
        men= findViewById(R.id.men);
        wen = findViewById(R.id.wen);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);

		/*
		 * 获取对话框的窗口对象及参数对象以修改对话框的布局设置
		 */
        Window dialogWindow = getWindow();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080-pixel-wide screen gives a 980-pixel-wide dialog.
        p.width = windowManager.getDefaultDisplay().getWidth() - 100; // 宽度为屏幕宽度减100

        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);

        // Only cancel or confirm can close it; the back key and outside taps do nothing.
        this.setCancelable(false);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        llMan.setOnClickListener(this);
        llWoman.setOnClickListener(this);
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
        if(v.getId() == R.id.tv_cancel){
            dismiss();
        }else if (v.getId()== R.id.ll_man){
            sex ="男";
            // The chosen row gets the selected icon and the other row the unselected one, so after
            // any row tap exactly one row shows as selected.
            men.setCompoundDrawablesWithIntrinsicBounds(R.drawable.remind_pop_radio_sel,0,0,0);
            wen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.remind_pop_radio_nor,0,0,0);
        }else if (v.getId()== R.id.ll_woman){
            sex="女";
            wen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.remind_pop_radio_sel,0,0,0);
            men.setCompoundDrawablesWithIntrinsicBounds(R.drawable.remind_pop_radio_nor,0,0,0);
        }else if(v.getId() == R.id.tv_confirm){
            if (StringUtils.isNotEmpty(sex)){
                // The listener runs before dismiss and receives the stored word.
                listener.onDialogButtonClick(sex);
                dismiss();
            }else {
                ShowToast.showToast(context,"请输入信息");
            }

        }
    }

    public interface OnDialogButtonClickListener {
        /**
         * Receives either 男 or 女.
         */
        void onDialogButtonClick(String text);
    }
}
