/*
 * Lets the signed-in user change their password: the form is checked on the device, sent through
 * UserInfoPresenter, and the outcome arrives in onSuccess or onError. The field views are filled
 * by the ButterKnife binding called from onCreate, and taps reach onViewClicked through that
 * binding. parentview is made visible when the request goes out and is hidden again in either
 * callback. A successful change clears the first-use flag and restarts the app at the login
 * screen.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.AgentBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.presenter.mine.UserInfoPresenter;
import com.evvitia.shop.mvp.view.mine.IMineView;

import java.util.HashMap;
import java.util.Map;

public class PasswordActivity extends BaseActivity<IMineView,UserInfoPresenter> implements IMineView {
    TextView black;
    TextView title;
    EditText oldPassword;
    EditText newPassword;
    EditText rePassword;
    RelativeLayout parentview;
    LinearLayout line_head;
    @Override
    public int getRootViewId() {
        return R.layout.activity_password;
    }

    @Override
    public void initUI() {
        // black is the back control; onViewClicked finishes the activity when it is tapped.
        black.setVisibility(View.VISIBLE);
        title.setText("密码修改");
    }

    @Override
    public void initData() {

    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    /**
     * This screen needs neither user info nor agent data, so these IMineView callbacks, like
     * showProgress and initData, do nothing.
     */
    @Override
    public void onGetUserInfo(UserInfoBean.UserBean userBean) {

    }

    @Override
    public void onSuccess() {
        parentview.setVisibility(View.GONE);
        // Clearing the first-use flag also affects ShopsActivity, which adds the token to its
        // request only while this flag is true.
        SPStorage.setIsFirstUse(false);
        ShowToast.showToast(context,"密码修改成功，请重新登录");
        Intent intent= new Intent(context,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//在新的桟建立activity并把他之前activity所处的桟全部清除掉这个是标记
        context.startActivity( intent);
    }

    @Override
    public void onError(Throwable throwable) {
        ShowToast.showToast(context,throwable.getMessage());
        // parentview is hidden on failure as well, so the form stays usable for another attempt.
        parentview.setVisibility(View.GONE);
    }

    @Override
    public void onGetAgent(AgentBean agentBean) {

    }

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
            case R.id.btnLogin:
                // All three fields must be non-empty, and then newPassword must match rePassword.
                // Only then does the request go out.
                if (StringUtils.isNotEmpty(oldPassword.getText())&&StringUtils.isNotEmpty(newPassword.getText())&&StringUtils.isNotEmpty(rePassword.getText())){
                    // The comparison is exact and case-sensitive on the full text: "abc" against
                    // "abc " counts as a mismatch, and no request is sent.
                    if (newPassword.getText().toString().equals(rePassword.getText().toString())){
                        parentview.setVisibility(View.VISIBLE);
                        Map<String, String> map = new HashMap<>();
                        // Concatenating with an empty string turns a null token into the text
                        // "null" instead of throwing.
                        map.put("token", "" + SPStorage.getCurrentToken());
                        // The current password is read from the phone view and the new one from the
                        // yzm view. The key strings are sent exactly as written.
                        map.put("password",oldPassword.getText().toString());
                        map.put("newpasssword",newPassword.getText().toString());
                        getPresenter().getPassWord(map);
                    }else {
                        ShowToast.showToast(context,"两次输入密码不一致");
                    }
                }else {
                    ShowToast.showToast(context,"请填写完整信息");
                }
                break;
        }
    }
}
