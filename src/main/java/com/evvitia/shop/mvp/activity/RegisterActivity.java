/*
 * Runs a sign-up screen for two roles, 1 (user) and 2 (merchant), which showType turns into
 * styling and which is sent with the request. Taps reach onViewClicked through the view binding.
 * One tap asks the presenter for a verification code, which comes back in onGetCode; the other is
 * allowed only after a code has arrived and sends the registration. onGetLogin stores the returned
 * session in SPStorage and opens the screen for the role, and onError reports failures. parentview
 * acts as a busy overlay: it is shown when a request starts and hidden when a result or error
 * returns.
 */
package com.evvitia.shop.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.evvitia.shop.MainActivity;
import com.evvitia.shop.MetMainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.mine.LoginPresenter;
import com.evvitia.shop.mvp.view.mine.ILoginView;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity<ILoginView, LoginPresenter> implements ILoginView {
    /**
     * Current role, 1 for user and 2 for merchant; showType only ever stores these two values, and
     * the value is sent as the roleid parameter and picks the route after registration.
     */
    private int roleid = 1;
    TextView tvCode,btnLogin;
    EditText phone, code,yzm,rePassword;
    View lineShop;
    View lineUser;
    ImageView iv_logo;
    TextView  shop_tv;
    TextView text_user, user_tv;
    /**
     * Verification code last returned by onGetCode; the register branch refuses to proceed while
     * it is empty.
     */
    private String str_code;
    RelativeLayout parentview;
    Map<String, String> map = new HashMap<>();
    @Override
    public int getRootViewId() {
        return R.layout.activity_register;
    }


    @Override
    public void initData() {
        // The role comes from the REGISTER_TYPE extra and defaults to 1 when the extra is absent.
        roleid = getIntent().getIntExtra(REGISTER_TYPE, 1);
        showType(roleid);

        // Only role 2 goes to LoginSJActivity; every other value, including the default 1, goes to
        // LoginYHActivity.
        if(roleid==2)
        {
            startActivity(new Intent(RegisterActivity.this,LoginSJActivity.class));
        }else{
            startActivity(new Intent(RegisterActivity.this,LoginYHActivity.class));
        }
        // Finishing removes this screen from the back stack, so pressing Back on the login screen
        // does not return here.
        finish();

    }

    @Override
    public void initUI() {

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        parentview.setVisibility(View.GONE);
        ShowToast.showToast(context, e.getMessage());
    }

    public static final String REGISTER_TYPE = "register_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the view fields and attaches the click listeners, so fields such
        // as phone and btnLogin stay null until this has run.
        super.onCreate(savedInstanceState);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);


    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_tv:
                // A code is requested only when the phone field passes StringUtils.isPhone;
                // otherwise nothing is sent and the overlay stays hidden.
                if (StringUtils.isPhone(context, phone)) {
                    parentview.setVisibility(View.VISIBLE);
                    Map<String, String> map = new HashMap<>();
                    map.put("username", phone.getText().toString());
                    getPresenter().getCode(map);
                }

                break;
            case R.id.btnLogin:

                // The checks run in order: a code must have arrived, then all four fields must be
                // filled, then both passwords must match; the first check that fails picks the
                // toast.
                if (StringUtils.isNotEmpty(str_code)) {
                    if (StringUtils.isNotEmpty(code.getText()) && StringUtils.isNotEmpty(phone.getText()) && StringUtils.isNotEmpty(yzm.getText()) && StringUtils.isNotEmpty(rePassword.getText()))
                    {
                        // yzm carries the password and rePassword its repeat, and they must match
                        // exactly, so "abc1" and "abc1 " count as different.
                        if (yzm.getText().toString().equals(rePassword.getText().toString())) {
                            parentview.setVisibility(View.VISIBLE);
                            Map<String, String> map = new HashMap<>();
                            map.put("username", phone.getText().toString());
                            map.put("password", yzm.getText().toString());
                            map.put("roleid", roleid + "");
                            // The code is read back from the field, which onGetCode pre-fills but
                            // the user can still edit.
                            map.put("validCode", code.getText().toString());
                            getPresenter().getRegister(map);
                        } else {
                            ShowToast.showToast(context, "两次密码不一致");
                        }


                    }else{
                        ShowToast.showToast(context, "请填写完整信息");
                    }
                } else {
                    ShowToast.showToast(context, "请获取验证码");
                }
                break;
            case R.id.tv_shop:
                showType(2);
                break;
            case R.id.tv_user:
                showType(1);
                break;
        }

    }



    /**
     * role_id 1:用户  2：商户
     */
    private void showType(int role_id) {
        // Any role other than 2 takes the user branch and resets roleid to 1, so an input of 0 or
        // 3 ends up as role 1.
        if (role_id == 2) {
            roleid = 2;
            btnLogin.setText("注册");
            btnLogin.setBackgroundResource(R.drawable.shoplogin);
            text_user.setText("让商户赚钱");
            lineShop.setVisibility(View.VISIBLE);
            lineUser.setVisibility(View.INVISIBLE);
            iv_logo.setImageResource(R.mipmap.logo_blue);
            shop_tv.setTextColor(getResources().getColor(R.color.shoptheme_color));
            user_tv.setTextColor(getResources().getColor(R.color.gray));
            tvCode.setTextColor(getResources().getColor(R.color.shoptheme_color));
            tvCode.setBackgroundResource(R.drawable.regist_blue_code_bg);
        } else {
            roleid = 1;
            btnLogin.setText("注册");
            btnLogin.setBackgroundResource(R.drawable.login);
            text_user.setText("让用户放心");
            lineShop.setVisibility(View.INVISIBLE);
            lineUser.setVisibility(View.VISIBLE);
            iv_logo.setImageResource(R.mipmap.logo);
            user_tv.setTextColor(getResources().getColor(R.color.theme_color));
            shop_tv.setTextColor(getResources().getColor(R.color.gray));
            tvCode.setTextColor(getResources().getColor(R.color.theme_color));
            tvCode.setBackgroundResource(R.drawable.regist_red_code_bg);
        }
    }

    /**
     * Handles a successful account response: it sets the phone number as the push alias, persists
     * the token, name, id, role and password, then routes by role.
     */
    @Override
    public void onGetLogin(UserInfoBean bean) {
        JPushInterface.setAlias(this,0, phone.getText().toString());
        parentview.setVisibility(View.GONE);
        SPStorage.saveUserInfo(bean);
        SPStorage.setIsFirstUse(true);
        SPStorage.setCurrentUserName(bean.getUser().getUsername());
        SPStorage.setCurrentToken(bean.getToken());
        SPStorage.setCurrentID(bean.getUser().getRoleid());
        SPStorage.setUserID(bean.getUser().getId());
        SPStorage.setCurrentUserPassword(bean.getUser().getPassword());
        // Role 1 stores the user theme color and clears the first-start flag; role 2 stores the
        // merchant theme color and sets that flag.
        if (roleid == 1) {
            SPStorage.setCurrentThemeColor(R.color.theme_color);
            SPStorage.setIsFirstStart(false);
        } else {
            SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
            SPStorage.setIsFirstStart(true);
        }


        SPStorage.setVersifyStatus(bean.getUser().isreview);
        // A merchant whose review field equals "0" is sent to the merchant web page, with the
        // stored token appended to the URL, and this screen finishes. An empty or different value
        // falls through to the home screens.
        if (!TextUtils.isEmpty(bean.getUser().isreview) && bean.getUser().isreview.equals("0") && roleid == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("html_url", HtmlUrl.HTML_MERCHANT + SPStorage.getCurrentToken());
            startActivity(intent);
            finish();
        } else {
            //进入首页
            if (roleid==1) {
                // NEW_TASK combined with CLEAR_TASK drops every activity in the old task,
                // including this screen, so Back cannot return to registration.
                Intent intent = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);

            }else{
                Intent intent = new Intent(context, MetMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }


        }

    }
    @Override
    public void onGetCode(String validCode) {
        // Stores the returned code, which unlocks the register checks, and writes it into the code
        // field.
        parentview.setVisibility(View.GONE);
        str_code = validCode;
        code.setText(validCode);

    }

}
