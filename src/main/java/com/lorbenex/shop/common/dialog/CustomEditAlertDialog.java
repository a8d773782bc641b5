/*
 * Asks for one line of text in a non-cancelable dialog and hands the entered string to
 * OnDialogButtonClickListener on confirm. The maximum length comes from the count constructor
 * argument and is applied as an input filter in onCreate. Confirm rejects empty input with a
 * toast, and when the title is the gender prompt it accepts only the two gender words. For any
 * other title the text passes through unchanged and the dialog closes.
 */
package com.lorbenex.shop.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbenex.shop.R;
import com.lorbenex.shop.common.ComConfig;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;

public class CustomEditAlertDialog extends Dialog implements View.OnClickListener{

    TextView tvTitle;
    TextView tvMeaasge;
    TextView tvCancel;
    TextView tvConfirm;
    EditText editText;
    private boolean isCenter = false;
    private boolean single;

    private static int default_width = 600; // 默认宽度
    private static int default_height = 400;// 默认高度

    private Context context;
    private String title;
    private OnDialogButtonClickListener listener;
    /**
     * The maximum number of characters the field accepts; a value of 0 would let nothing be typed.
     */
    private int count =0;
    /**
     * The title must be non-null, because onClick calls equals on it.
     */
    public CustomEditAlertDialog(int count,Context context, String title, OnDialogButtonClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.count = count;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.editcustome_dailog);
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        editText = findViewById(R.id.edit);

        this.setCancelable(false);
        tvTitle.setText(title);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // 限制输入长度
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(count)});
        //商家
        if (ComConfig.isMerchant){
            // The confirm colour is chosen the same way as in the other dialogs, from the merchant
            // flag at onCreate time.
            tvConfirm.setTextColor(context.getResources().getColor(R.color.shoptheme_color));
        }else {
        // 个人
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
        if(v.getId() == R.id.tv_cancel){
            dismiss();
        }else if(v.getId() == R.id.tv_confirm){
           // Empty input skips the listener and shows a toast, leaving the dialog open.
           if (StringUtils.isNotEmpty(editText.getText())){
               // An exact match on the title string switches to gender validation: entering 男 or 女
               // passes, and any other text shows a toast.
               if (title.equals("请输入性别")){
                   if (editText.getText().toString().equals("男")||editText.getText().toString().equals("女")){
                       listener.onDialogButtonClick(editText.getText().toString());
                   }else{
                       ShowToast.showToast(context,"请输入您正确的性别");
                       // Returning here keeps the dialog open so the user can correct the entry.
                       return;
                   }
               }else {
                   listener.onDialogButtonClick(editText.getText().toString());
               }
               // Reached only after the listener has run with accepted text.
               dismiss();
           }else {
               ShowToast.showToast(context,"请输入信息");
           }

        }
    }

    public interface OnDialogButtonClickListener {
        /**
         * Gets the text as typed, which the filter limits to count characters.
         */
        void onDialogButtonClick(String text);
    }
}
