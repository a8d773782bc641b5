/*
 * Runs a two-tab login and registration screen. The shop tab shows the login form and the user tab
 * shows the registration form, with the views bound by ButterKnife in onCreate. Taps reach
 * onViewClicked, which validates input, fills parameter maps and hands them to LoginPresenter. The
 * presenter answers through onGetLogin, onGetCode or onError. A successful login stores the
 * returned account in SPStorage and, depending on the server's role and review status, opens a
 * main screen or a merchant web page; the roleid, flag and hidePw fields carry state between taps
 * and into these callbacks.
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

public class LoginSJActivity extends BaseActivity<ILoginView, LoginPresenter>
        implements ILoginView {


    /**
     * These view fields are assigned by LoginSJActivity_ViewBinding and stay null until
     * ButterKnife.bind runs.
     */
    EditText phone;
    EditText phoneRegister;
    EditText yzm;
    RelativeLayout parentview;
    TextView user_tv;
    TextView shop_tv;
    TextView btnLogin;
    TextView text_user;
    TextView forgetTv;
    TextView registerTv;
    TextView remember_tv;
    View inLogin;
    View inRegister;
    ImageView ivSAccount;
    View lineShop;
    View lineUser;
    ImageView ivShowHide;
    ImageView iv_logo;
    EditText rePassword;
    EditText etPwOne;
    EditText code;

    /**
     * Reused for every login attempt; each tap overwrites the same three keys before the request
     * is sent.
     */
    Map<String, String> map = new HashMap<>();
    private int REQUEST_LOCATION = 1;

    private int type = 0;
    /**
     * Role sent with login and registration. initData sets it to 2 and onGetLogin replaces it with
     * the server's value, while switching tabs leaves it unchanged.
     */
    private int roleid = 1;
    /**
     * "1" while remember is checked and "2" while it is not; onGetLogin stores it through
     * SPStorage.setRemeber.
     */
    private String flag = "1";
    /**
     * True while the password field is masked.
     */
    private boolean hidePw = true;
    /**
     * Validation code received in onGetCode; registration is refused while this is empty.
     */
    private String str_code;


    @Override
    public int getRootViewId() {
        return R.layout.activity_login_sj;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        // Prefills the form from the values onGetLogin stored on the last successful login, then
        // opens on the shop (login) tab.
        phone.setText(SPStorage.getCurrentUserPhone());
        yzm.setText(SPStorage.getCurrentUserPass());
        roleid = 2;
        showType(roleid);

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getApp());
    }

    @Override
    public void showProgress() {
    }

    /**
     * Hides the overlay that was shown when a request started, so a failed request leaves the
     * screen usable again.
     */
    @Override
    public void onError(Throwable throwable) {
        parentview.setVisibility(View.GONE);
        ShowToast.showToast(context, throwable.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind finds views in the window's decor view, so the layout must be set by this point;
        // the view fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     * Only view state changes here. Type 2 shows the login include with the shop tab highlighted;
     * any other value shows the register include with the user tab highlighted.
     */
    private void showType(int type) {
        if (type == 2) {
            inLogin.setVisibility(View.VISIBLE);
            inRegister.setVisibility(View.GONE);
            lineShop.setVisibility(View.VISIBLE);
            lineUser.setVisibility(View.INVISIBLE);
            shop_tv.setTextColor(getResources().getColor(R.color.shoptheme_color));
            user_tv.setTextColor(getResources().getColor(R.color.gray_999999));

        } else {
            inLogin.setVisibility(View.GONE);
            inRegister.setVisibility(View.VISIBLE);
            lineShop.setVisibility(View.INVISIBLE);
            lineUser.setVisibility(View.VISIBLE);
            shop_tv.setTextColor(getResources().getColor(R.color.gray_999999));
            user_tv.setTextColor(getResources().getColor(R.color.shoptheme_color));
        }
    }


    /**
     * Dispatches on the clicked view's id; the ids come from the listeners set in
     * LoginSJActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user:
                showType(1);
                break;
            case R.id.tv_shop:
                showType(2);
                break;
            case R.id.btnLogin:
                // An empty phone or password ends the tap silently, with no toast and no request.
                if (!StringUtils.isNotEmpty(phone.getText()) || !StringUtils.isNotEmpty(yzm.getText())) {
                    return;
                }

                // parentview is shown while a request is outstanding and hidden again in
                // onGetLogin, onGetCode or onError.
                parentview.setVisibility(View.VISIBLE);
                map.put("username", phone.getText().toString());
                map.put("password", yzm.getText().toString());
                map.put("roleid", roleid + "");
                getPresenter().getLogin(map);
                break;
            case R.id.remember_tv:
                // Toggles the remember flag. For example, from "1" a tap sets "2" with the
                // icon_yuan image, and a second tap sets "1" with the blue check when roleid is 2
                // or the red check otherwise.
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
            case R.id.forget_tv:
                Intent intent = new Intent(this, ForgetPwActivity.class);
                // Passes the current roleid as register_type.
                intent.putExtra("register_type", roleid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            case R.id.register_tv:
                // Only role 2 passes register_type; any other role opens RegisterActivity through
                // Forward with no extra.
                if (roleid == 2) {
                    intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("register_type", 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(intent);
                } else
                    Forward.forward(this, RegisterActivity.class);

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
                // Moves the cursor back to the end of the text after the transformation method is
                // swapped.
                yzm.setSelection(yzm.getText().toString().length());
                break;
            case R.id.code_tv:

                // The code request is sent only when StringUtils.isPhone accepts the register
                // phone field.
                if (StringUtils.isPhone(context, phoneRegister)) {
                    parentview.setVisibility(View.VISIBLE);
                    Map<String, String> codes = new HashMap<>();
                    codes.put("username", phoneRegister.getText().toString());
                    getPresenter().getCode(codes);
                }
                break;
            case R.id.btn_register:
                //注册
                if (!StringUtils.isNotEmpty(str_code)) {
                    ShowToast.showToast(context, "请获取验证码");
                    return;
                }
                // After the code check, all four register fields must be non-empty. This toast
                // ends the case with break, which has the same effect as the return above.
                if (!StringUtils.isNotEmpty(code.getText()) || !StringUtils.isNotEmpty(phoneRegister.getText()) || !StringUtils.isNotEmpty(etPwOne.getText().toString()) || !StringUtils.isNotEmpty(rePassword.getText())) {
                    ShowToast.showToast(context, "请填写完整信息");
                    break;
                }

                // The passwords must match exactly; for example, "abc" against "abc " fails, and
                // only a toast is shown.
                if (etPwOne.getText().toString().equals(rePassword.getText().toString())) {
                    parentview.setVisibility(View.VISIBLE);
                    Map<String, String> registers = new HashMap<>();
                    registers.put("username", phoneRegister.getText().toString());
                    registers.put("password", etPwOne.getText().toString());
                    registers.put("roleid", roleid + "");
                    registers.put("validCode", code.getText().toString());
                    getPresenter().getRegister(registers);
                } else {
                    ShowToast.showToast(context, "两次密码不一致");
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onGetLogin(UserInfoBean userInfoBean) {
        // Saves the account and sets the push alias from the phone text as typed, not from the
        // server's username.
        AccountUtils.setAccountList(this, userInfoBean);
        JPushInterface.setAlias(this, 0, phone.getText().toString());
        parentview.setVisibility(View.GONE);
        SPStorage.saveUserInfo(userInfoBean);
        SPStorage.setCurrentUserName(userInfoBean.getUser().getUsername());
        SPStorage.setCurrentToken(userInfoBean.getToken());
        // From here roleid follows the server, so the theme and navigation below use the logged-in
        // role rather than the selected tab.
        roleid = userInfoBean.getUser().getRoleid();
        SPStorage.setIsFirstUse(true);
        SPStorage.setCurrentID(userInfoBean.getUser().getRoleid());
        SPStorage.setUserID(userInfoBean.getUser().getId());
        SPStorage.setCurrentUserPassword(userInfoBean.getUser().getPassword());
        SPStorage.setUserShopID(userInfoBean.getUser().getMerchantname());
        SPStorage.setCurrentUserPhone(userInfoBean.getUser().getUsername());
        SPStorage.setCurrentUserPass(userInfoBean.getUser().getPassword());
        // Persists the remember state chosen on this screen.
        SPStorage.setRemeber(flag);
        // An empty head image is stored as an empty string, which overwrites any value saved by an
        // earlier login.
        if (StringUtils.isNotEmpty(userInfoBean.getUser().getHeadimage()))
            SPStorage.setCurrentUserPhoto(userInfoBean.getUser().getHeadimage());
        else
            SPStorage.setCurrentUserPhoto("");
        if (StringUtils.isNotEmpty(userInfoBean.getUser().getMerchantHeadimage()))
            SPStorage.setCurrentUserMerchantPhoto(userInfoBean.getUser().getMerchantHeadimage());
        else
            SPStorage.setCurrentUserMerchantPhoto("");
        SPStorage.setVersifyStatus(userInfoBean.getUser().isreview);

        // Role 1 gets theme_color with first-start false; any other role gets shoptheme_color with
        // first-start true.
        if (roleid == 1) {
            SPStorage.setIsFirstStart(false);
            SPStorage.setCurrentThemeColor(R.color.theme_color);
        } else {
            SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
            SPStorage.setIsFirstStart(true);
        }
        // Goes to a main screen when the review status is empty, is "2", or the role is not 2. For
        // example, roleid 2 with isreview "1" opens the merchant web page instead and this
        // activity stays open, while roleid 1 always reaches MainActivity.
        if (TextUtils.isEmpty(userInfoBean.getUser().isreview)||userInfoBean.getUser().isreview.equals("2") || roleid != 2) {
            if (roleid == 1)
                Forward.forwardAndFinished(this, MainActivity.class);
            else {
                // NEW_TASK together with CLEAR_TASK clears the existing task, including this
                // activity, before MetMainActivity starts.
                Intent intent = new Intent(context, MetMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            finish();
        }else{
            Intent intent = new Intent(this, HtmlActivity.class);
            // The page URL is the merchant base followed by the token saved above.
            intent.putExtra("html_url", HtmlUrl.HTML_MERCHANT + SPStorage.getCurrentToken());
            startActivity(intent);
        }

    }

    @Override
    public void onGetCode(String validCode) {

        // Keeps the code for the btn_register check and fills it into the code field, so the user
        // does not have to type it.
        parentview.setVisibility(View.GONE);
        str_code = validCode;
        code.setText(validCode);
    }

}
