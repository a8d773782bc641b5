/*
 * Login screen for two roles, roleid 1 and 2, which restyles itself per role, toggles password
 * visibility and a remember flag, and posts username, password and roleid to LoginPresenter.
 * initData opens LoginSJActivity for an incoming type of 2 and LoginYHActivity otherwise, then
 * finishes this activity right after restyling it. On success, onGetLogin stores the returned
 * account in SPStorage and opens a page chosen by role and review status. onError hides parentview
 * and shows the error message.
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

public class LoginActivity extends BaseActivity<ILoginView, LoginPresenter> implements ILoginView {
    /**
     * Reused for every login attempt; each put overwrites the same three keys, so no stale entries
     * build up.
     */
    Map<String, String> map = new HashMap<>();
    TextView btnLogin;
    TextView registerTv;
    TextView forgetTv;
    EditText phone;
    EditText yzm;
    RelativeLayout parentview;
    TextView text_user;
    View lineShop;
    View lineUser;
    TextView user_tv;
    TextView shop_tv;
    ImageView iv_logo;
    TextView remember_tv;
    ImageView ivSAccount;
    ImageView ivShowHide;
    private int REQUEST_LOCATION = 1;
    private int type = 0;
    private int roleid = 1;//判断角色 1 用户 2商户
    /**
     * flag toggles between "1" and "2"; "1" is the starting value and shows the role's gou icon,
     * and onGetLogin saves the current value with setRemeber.
     */
    private String flag = "1";
    /**
     * True while the password field masks its text; flipped by the ll_show_hide click.
     */
    private boolean hidePw = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Pre-filled from the phone and password that a previous onGetLogin stored.
        phone.setText(SPStorage.getCurrentUserPhone());
        yzm.setText(SPStorage.getCurrentUserPass());
        // The type extra defaults to 1, so a missing extra restyles for roleid 1 and opens
        // LoginYHActivity; only 2 opens LoginSJActivity.
        type = getIntent().getIntExtra("type", 1);
        showType(type);
        if (type == 2) {
            startActivity(new Intent(this, LoginSJActivity.class));
        } else {
            startActivity(new Intent(this, LoginYHActivity.class));
        }
        finish();
    }

    @Override
    public void initUI() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public LoginPresenter createPresenter() {//创建逻辑层对象
        return new LoginPresenter(this.getApp());
    }

    @Override
    public void onError(Throwable e) {//登录接口错误
        parentview.setVisibility(View.GONE);
        ShowToast.showToast(context,e.getMessage());
    }

    /**
     * Sets roleid and restyles for it. A value of 2 gets the blue logo and shoptheme_color text,
     * with lineShop shown and lineUser hidden. Any other value is treated as roleid 1 with
     * theme_color. The remember icon follows flag, so switching role keeps the current remember
     * state.
     */
    private void showType(int type) {


        if (type == 2) {
            roleid = 2;
            btnLogin.setBackgroundResource(R.drawable.shoplogin);
            text_user.setText("让商户赚钱");
            lineShop.setVisibility(View.VISIBLE);
            lineUser.setVisibility(View.INVISIBLE);
            iv_logo.setImageResource(R.mipmap.logo_blue);
            shop_tv.setTextColor(getResources().getColor(R.color.shoptheme_color));
            user_tv.setTextColor(getResources().getColor(R.color.gray_999999));
            if (flag.equals("1")) {
                ivSAccount.setImageResource(R.mipmap.blue_gou);
            } else {
                ivSAccount.setImageResource(R.mipmap.icon_yuan);
            }
            forgetTv.setTextColor(getResources().getColor(R.color.shoptheme_color));
            registerTv.setTextColor(getResources().getColor(R.color.shoptheme_color));
        } else {
            roleid = 1;
            btnLogin.setBackgroundResource(R.drawable.login);
            text_user.setText("让用户放心");
            lineShop.setVisibility(View.INVISIBLE);
            lineUser.setVisibility(View.VISIBLE);
            iv_logo.setImageResource(R.mipmap.logo);
            user_tv.setTextColor(getResources().getColor(R.color.theme_color));
            shop_tv.setTextColor(getResources().getColor(R.color.gray_999999));
            if (flag.equals("1")) {
                ivSAccount.setImageResource(R.mipmap.red_gou);
            } else {
                ivSAccount.setImageResource(R.mipmap.icon_yuan);
            }
            forgetTv.setTextColor(getResources().getColor(R.color.theme_color));
            registerTv.setTextColor(getResources().getColor(R.color.theme_color));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Login is sent only when both fields are non-empty; otherwise the click does
                // nothing and shows no message. roleid is sent as a string, for example "2" after
                // switching with tv_shop.
                if (StringUtils.isNotEmpty(phone.getText()) && StringUtils.isNotEmpty(yzm.getText())) {
                    parentview.setVisibility(View.VISIBLE);
                    map.put("username", phone.getText().toString());
                    map.put("password", yzm.getText().toString());
                    map.put("roleid", roleid + "");
                    getPresenter().getLogin(map);//登陆接口
                }

                break;
            case R.id.register_tv:
                // roleid 2 passes register_type 2 to RegisterActivity; roleid 1 goes through
                // Forward with no extra.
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
                // ForgetPwActivity reads register_type to pick its styling, and only 2 keeps its
                // layout defaults.
                Intent intent = new Intent(this, ForgetPwActivity.class);
                intent.putExtra("register_type", roleid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            case R.id.remember_tv:
                // When flag turns back to "1", the icon colour follows the current roleid, the
                // same choice showType makes.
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
            case R.id.tv_user:
                showType(1);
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
                // Changing the transformation method can move the cursor, so the selection is put
                // back at the end of the text.
                yzm.setSelection(yzm.getText().toString().length());
                break;
            case R.id.tv_shop:
                showType(2);
                break;
        }
    }

    //登陆接口返回
    @Override
    public void onGetLogin(UserInfoBean response) {
        // Besides the SPStorage writes, the account is passed to AccountUtils and the typed phone
        // is set as the JPush alias with sequence 0.
        AccountUtils.setAccountList(this, response);
        JPushInterface.setAlias(this, 0, phone.getText().toString());
        parentview.setVisibility(View.GONE);
        SPStorage.saveUserInfo(response);//保存整个用户信息
        SPStorage.setCurrentUserName(response.getUser().getUsername());
        SPStorage.setCurrentToken(response.getToken());
        // roleid is replaced by the server's value, so the routing below follows the account's
        // role rather than the selected tab.
        roleid=response.getUser().getRoleid();
        SPStorage.setIsFirstUse(true);
        SPStorage.setCurrentID(response.getUser().getRoleid());//判断用户角色id
        SPStorage.setUserID(response.getUser().getId());
        SPStorage.setCurrentUserPassword(response.getUser().getPassword());//密码
        SPStorage.setUserShopID(response.getUser().getMerchantname());
        SPStorage.setCurrentUserPhone(response.getUser().getUsername());
        SPStorage.setCurrentUserPass(response.getUser().getPassword());
        SPStorage.setRemeber(flag);
        // An empty string is stored when no head image comes back, so an earlier account's photo
        // is overwritten rather than kept.
        if (StringUtils.isNotEmpty(response.getUser().getHeadimage())) {  //头像
            SPStorage.setCurrentUserPhoto(response.getUser().getHeadimage());
        } else {
            SPStorage.setCurrentUserPhoto("");
        }
        if (StringUtils.isNotEmpty(response.getUser().getMerchantHeadimage())) { //商户头像
            SPStorage.setCurrentUserMerchantPhoto(response.getUser().getMerchantHeadimage());
        } else {
            SPStorage.setCurrentUserMerchantPhoto("");
        }
        SPStorage.setVersifyStatus(response.getUser().isreview);//审核状态
        // IsFirstStart is set false for roleid 1 and true for any other role; the stored theme
        // colour is a color resource id, not a color value.
        if (roleid == 1) {
            //用户
            SPStorage.setIsFirstStart(false);
            SPStorage.setCurrentThemeColor(R.color.theme_color);//主题颜色
        } else {
            //商户
            SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
            SPStorage.setIsFirstStart(true);
        }
        // An account with roleid 2 whose isreview is "0" is sent to HtmlActivity with the merchant
        // URL plus the token just saved, and this screen stays open. Every other case opens a main
        // screen and finishes: MainActivity for roleid 1, MetMainActivity for anything else.
        if (!TextUtils.isEmpty(response.getUser().isreview) && response.getUser().isreview.equals("0") && roleid == 2) {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("html_url", HtmlUrl.HTML_MERCHANT+SPStorage.getCurrentToken());
            startActivity(intent);
        } else {
            if (roleid == 1) {
                Forward.forwardAndFinished(this, MainActivity.class);
            } else {
                // NEW_TASK with CLEAR_TASK clears the existing task, so back navigation cannot
                // return to earlier screens.
                Intent intent = new Intent(context, MetMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            finish();
        }

    }

    @Override
    public void onGetCode(String code) {
    }
}
