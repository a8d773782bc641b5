/*
 * Runs a combined login and registration screen: one panel sends a phone and password to the
 * presenter's login, and the other requests a verification code and then submits a registration.
 * The two tab labels swap which panel is shown. Every click goes through onViewClicked, which
 * reads the form fields, fills a string map and hands it to LoginPresenter. Results come back
 * through onGetLogin, onGetCode and onError, and each of them hides the parentview overlay that
 * was shown before the request. The roleid field starts at 1 and is sent with each request; after
 * login it takes the server's role, which then picks the theme, the storage flags and the next
 * screen.
 */
package com.evvitia.shop.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.lorbenex.shop.common.util.Forward;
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
import com.evvitia.shop.util.AccountUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own ILoginView, so the presenter built in createPresenter reports results
 * back to the callbacks below.
 */
public class LoginYHActivity extends BaseActivity<ILoginView, LoginPresenter> implements ILoginView {

    // Views are bound in LoginYHActivity_ViewBinding
    EditText phone;
    /**
     * Phone input of the registration panel; the login panel reads phone instead.
     */
    EditText phoneRegister;
    /**
     * Login password input, prefilled from storage in initData and masked or unmasked by the
     * ll_show_hide click.
     */
    EditText yzm;
    /**
     * Overlay made visible while a request is in flight and hidden again by onGetLogin, onGetCode
     * or onError.
     */
    RelativeLayout parentview;
    TextView user_tv;
    TextView shop_tv;
    TextView btnLogin;
    TextView text_user;
    TextView forgetTv;
    TextView registerTv;
    TextView remember_tv;
    ImageView ivSAccount;
    View lineShop;
    View lineUser;

    ImageView ivShowHide;
    ImageView iv_logo;

    View inLogin;
    View inRegister;
    EditText rePassword;
    EditText etPwOne;
    TextView tvCode;

    TextView tvRegister;
    EditText code;

    /**
     * Reused for every login; each attempt overwrites the same three keys, so no stale entry
     * survives between attempts.
     */
    Map<String, String> map = new HashMap<>();
    private int REQUEST_LOCATION = 1;
    private int type = 0;
    private int roleid = 1;
    private String flag = "1"; //1-记住 2-不记住 账号
    /**
     * True while yzm masks its text; flipped on each ll_show_hide click.
     */
    private boolean hidePw = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields, and the styling below dereferences them, so it must come
        // after this call.
        ButterKnife.bind(this);
        ivSAccount.setImageResource(R.mipmap.red_gou);

        btnLogin.setBackgroundResource(R.drawable.login);
        forgetTv.setTextColor(getResources().getColor(R.color.theme_color));
        tvCode.setTextColor(getResources().getColor(R.color.theme_color));
        tvCode.setBackgroundResource(R.drawable.regist_red_code_bg);
        tvRegister.setBackgroundResource(R.drawable.login);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        // Refills the login form with the last stored phone and password, then resets roleid to 1
        // and opens the login panel.
        phone.setText(SPStorage.getCurrentUserPhone());
        yzm.setText(SPStorage.getCurrentUserPass());
        roleid = 1;
        showType(2);
    }

    /**
     * Type 2 shows the login panel with the shop tab underlined and colored; any other value shows
     * the registration panel with the user tab highlighted. initData and tv_shop pass 2, and
     * tv_user passes 1.
     */
    private void showType(int type) {
        if (type == 2) {
            inLogin.setVisibility(View.VISIBLE);
            inRegister.setVisibility(View.GONE);
            lineShop.setVisibility(View.VISIBLE);
            lineUser.setVisibility(View.INVISIBLE);
            shop_tv.setTextColor(getResources().getColor(R.color.theme_color));
            user_tv.setTextColor(getResources().getColor(R.color.gray_999999));
        } else {
            inLogin.setVisibility(View.GONE);
            inRegister.setVisibility(View.VISIBLE);
            lineShop.setVisibility(View.INVISIBLE);
            lineUser.setVisibility(View.VISIBLE);
            shop_tv.setTextColor(getResources().getColor(R.color.gray_999999));
            user_tv.setTextColor(getResources().getColor(R.color.theme_color));
        }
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
        // Hides the overlay first so a failed request doesn't leave it covering the form, then
        // toasts the error message.
        parentview.setVisibility(View.GONE);
        ShowToast.showToast(context, e.getMessage());
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_login_yh;
    }

    /**
     * Single click entry for every bound control; the binding class routes all clicks here, and
     * the branch is chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Login fires only when both fields have text; otherwise the click is ignored with
                // no message.
                if (StringUtils.isNotEmpty(phone.getText()) && StringUtils.isNotEmpty(yzm.getText())) {
                    parentview.setVisibility(View.VISIBLE);
                    map.put("username", phone.getText().toString());
                    map.put("password", yzm.getText().toString());
                    // roleid is sent as decimal text, e.g. 1 becomes "1".
                    map.put("roleid", roleid + "");
                    getPresenter().getLogin(map);
                }
                break;
            case R.id.tv_user:
                showType(1);
                break;
            case R.id.tv_shop:
                showType(2);
                break;
            case R.id.ll_show_hide:
                if (hidePw) {
                    hidePw = false;
                    ivShowHide.setImageResource(R.mipmap.pw_show);
                    yzm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    hidePw = true;
                    ivShowHide.setImageResource(R.mipmap.pw_hide);
                    yzm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the transformation change,
                // e.g. to position 8 for an 8-character password.
                yzm.setSelection(yzm.getText().toString().length());
                break;
            case R.id.code_tv:
                // The registration phone must pass StringUtils.isPhone; only then is a code
                // requested, with just the username key.
                if (StringUtils.isPhone(context, phoneRegister)) {
                    parentview.setVisibility(View.VISIBLE);
                    Map<String, String> map = new HashMap<>();
                    map.put("username", phoneRegister.getText().toString());
                    getPresenter().getCode(map);
                }
                break;
            case R.id.btn_register:
                // str_code is set only by onGetCode, so registration is refused until a code
                // request has succeeded in this activity instance.
                if (StringUtils.isNotEmpty(str_code)) {
                    // The checks run in order: code received, all four fields filled, then the
                    // passwords equal. For example, "abc123" against "abc124" stops at the
                    // mismatch toast and sends nothing.
                    if (StringUtils.isNotEmpty(code.getText()) && StringUtils.isNotEmpty(phoneRegister.getText()) && StringUtils.isNotEmpty(etPwOne.getText().toString())
                            && StringUtils.isNotEmpty(rePassword.getText())) {
                        if (etPwOne.getText().toString().equals(rePassword.getText().toString())) {
                            parentview.setVisibility(View.VISIBLE);
                            Map<String, String> map = new HashMap<>();
                            map.put("username", phoneRegister.getText().toString());
                            map.put("password", etPwOne.getText().toString());
                            // Registration sends the current roleid, which stays 1 unless a login
                            // has already replaced it.
                            map.put("roleid", roleid + "");
                            map.put("validCode", code.getText().toString());
                            getPresenter().getRegister(map);
                        } else {
                            ShowToast.showToast(context, "两次密码不一致");
                        }
                    } else {
                        ShowToast.showToast(context, "请填写完整信息");
                    }
                } else {
                    ShowToast.showToast(context, "请获取验证码");
                }
                break;
            case R.id.register_tv:
                // Only roleid 2 passes register_type 2 to RegisterActivity; any other role opens
                // it with no extra.
                if (roleid == 2) {
                    Intent intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("register_type", 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(intent);
                } else {
                    Forward.forward(this, RegisterActivity.class);
                }
                break;
            case R.id.forget_tv:
                Intent intent = new Intent(this, ForgetPwActivity.class);
                // Passes the current roleid as register_type.
                intent.putExtra("register_type", roleid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            case R.id.remember_tv:
                // flag alternates between "1" and "2". When it goes back to "1", the tick color
                // follows roleid: blue for 2 and red otherwise.
                if (flag.equals("1")) {
                    flag = "2";
                    ivSAccount.setImageResource(R.mipmap.icon_yuan);
                } else {
                    flag = "1";
                    if (roleid == 2) {
                        ivSAccount.setImageResource(R.mipmap.blue_gou);
                    } else {
                        ivSAccount.setImageResource(R.mipmap.red_gou);
                    }
                }
                break;
        }
    }

    @Override
    public void onGetLogin(UserInfoBean bean) {
        // Persists the whole login result before any navigation, since the following storage
        // writes and screens depend on it.
        AccountUtils.setAccountList(this, bean);
        // Sets the push alias to the phone text as typed, with sequence 0.
        JPushInterface.setAlias(this, 0, phone.getText().toString());
        parentview.setVisibility(View.GONE);
        SPStorage.saveUserInfo(bean);
        SPStorage.setCurrentUserName(bean.getUser().getUsername());
        SPStorage.setCurrentToken(bean.getToken());
        // From here on, roleid is the server-reported role, not the value sent with the request;
        // every branch below reads it.
        roleid = bean.getUser().getRoleid();
        SPStorage.setIsFirstUse(true);
        SPStorage.setCurrentID(bean.getUser().getRoleid());
        SPStorage.setUserID(bean.getUser().getId());
        SPStorage.setCurrentUserPassword(bean.getUser().getPassword());
        SPStorage.setUserShopID(bean.getUser().getMerchantname());   //名称
        // Writes the username and password into the same keys initData reads, so the next opening
        // of this screen starts prefilled.
        SPStorage.setCurrentUserPhone(bean.getUser().getUsername());
        SPStorage.setCurrentUserPass(bean.getUser().getPassword());
        SPStorage.setRemeber(flag);
        // Empty photo values are written as "", so a photo stored from an earlier login doesn't
        // linger.
        if (StringUtils.isNotEmpty(bean.getUser().getHeadimage())) {
            SPStorage.setCurrentUserPhoto(bean.getUser().getHeadimage());//用户1
        } else {
            SPStorage.setCurrentUserPhoto("");
        }
        if (StringUtils.isNotEmpty(bean.getUser().getMerchantHeadimage())) {
            SPStorage.setCurrentUserMerchantPhoto(bean.getUser().getMerchantHeadimage());  //商家
        } else {
            SPStorage.setCurrentUserMerchantPhoto("");
        }
        SPStorage.setVersifyStatus(bean.getUser().isreview);
        // Role 1 gets theme_color and isFirstStart false; any other role gets shoptheme_color and
        // isFirstStart true.
        if (roleid == 1) {
            SPStorage.setIsFirstStart(false);
            SPStorage.setCurrentThemeColor(R.color.theme_color);
        } else {
            SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
            SPStorage.setIsFirstStart(true);

        }
        // A roleid 2 account whose isreview is "0" opens HtmlActivity with the stored token
        // appended to HTML_MERCHANT. It returns early, so finish() is skipped and this screen
        // stays underneath.
        if (!TextUtils.isEmpty(bean.getUser().isreview)) {
            if (bean.getUser().isreview.equals("0") && roleid == 2) {
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("html_url", HtmlUrl.HTML_MERCHANT + SPStorage.getCurrentToken());
                startActivity(intent);
                return;
            }
        }
        if (roleid == 1) {
            Forward.forwardAndFinished(this, MainActivity.class);
        } else {
            // NEW_TASK with CLEAR_TASK clears the existing task stack before MetMainActivity
            // starts.
            Intent intent = new Intent(context, MetMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        finish();

    }

    /**
     * Last verification code delivered by onGetCode; it stays null until then, which blocks the
     * btn_register branch.
     */
    private String str_code;

    @Override
    public void onGetCode(String str_code) {
        // Also writes the returned code into the code field, so registration can proceed without
        // typing it.
        parentview.setVisibility(View.GONE);
        this.str_code = str_code;
        code.setText(str_code);
    }
}
