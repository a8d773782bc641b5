/*
 * Lets a user reset a password by phone: one button requests a code for the entered phone, and
 * another validates the form and submits phone, code and new password through the presenter.
 * Clicks reach onViewClicked through the listeners installed by ForgetPwActivity_ViewBinding,
 * which also fills the view fields during ButterKnife.bind in onCreate. parentview is made visible
 * when a request starts and hidden again by each presenter callback: onError, onModifyPw or
 * onGetCode. A successful reset shows a toast and closes the screen.
 */
package com.evvitia.shop.mvp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.evvitia.shop.R;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.presenter.mine.ForgetPwPresenter;
import com.evvitia.shop.mvp.view.mine.IForgetPwView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwActivity extends BaseActivity<IForgetPwView,ForgetPwPresenter> implements IForgetPwView{
    TextView black;
    TextView title;
    LinearLayout line_head;
    TextView btnConfirm;
    EditText etPhone;
    EditText etPw;
    EditText etConfirmPw;
    EditText etCode;
    TextView code_tv;
    RelativeLayout parentview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.code_tv:
                // The code request sends only the username key, and it uses the raw text without
                // trimming, unlike the reset submission below.
                if (StringUtils.isPhone(context, etPhone)) {
                    parentview.setVisibility(View.VISIBLE);
                    Map<String,String> map=new HashMap<>();
                    map.put("username",etPhone.getText().toString());
                    getPresenter().getCode(map);
                }

                break;
            // The confirm button is bound to the btnLogin id. Checks run in order, and the first
            // failure shows a toast and returns, so no request is sent. Fields are trimmed first,
            // so a password "abc" with confirmation "abc " passes the equality check.
            case R.id.btnLogin:
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String pw = etPw.getText().toString().trim();
                String confirmPw=etConfirmPw.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ShowToast.showToast(this, "请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    ShowToast.showToast(this, "请输入验证码");
                    return;
                }
                if(TextUtils.isEmpty(pw)){
                    ShowToast.showToast(this, "请输入密码");
                    return;
                }
                if(TextUtils.isEmpty(confirmPw)){
                    ShowToast.showToast(this, "请再次输入密码");
                    return;
                }
                if(!confirmPw.equals(pw)){
                    ShowToast.showToast(this, "两次密码不同");
                    return;
                }


                    // Only the new password is sent; the confirmation is used solely for the local
                    // match above.
                    parentview.setVisibility(View.VISIBLE);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("username", phone);
                    map.put("validCode", code);
                    map.put("password", pw);
                    getPresenter().modifyPw(map);


                break;

        }
    }
    @Override
    public int getRootViewId() {
        return R.layout.activity_forget_pw;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // LoginActivity passes its roleid here. Any value but 2, including the default 0 when the
        // extra is absent, gets the theme_color code button and the login-drawable confirm button;
        // 2 keeps the layout's own styling.
        int register_type = getIntent().getIntExtra("register_type", 0);
        title.setText("忘记密码");
        black.setVisibility(View.VISIBLE);

        if(register_type!=2) {
            code_tv.setTextColor(getResources().getColor(R.color.theme_color));
            code_tv.setBackgroundResource(R.drawable.regist_red_code_bg);
            btnConfirm.setTextColor(getResources().getColor(R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.login);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public ForgetPwPresenter createPresenter() {
        return new ForgetPwPresenter(this.getApp());
    }

    @Override
    public void onError(Throwable e) {
        // Hiding parentview here lets the user retry after either request fails; the toast shows
        // the throwable's message.
        parentview.setVisibility(View.GONE);
        ShowToast.showToast(context,e.getMessage());
    }

    @Override
    public void onModifyPw(Object response) {
        ShowToast.showToast(context,"修改成功");
        parentview.setVisibility(View.GONE);
       finish();
    }

    @Override
    public void onGetCode(String code) {
        parentview.setVisibility(View.GONE);
        // The code returned by the presenter is written straight into the code field, so the user
        // need not type it.
        etCode.setText(code);
    }
}
