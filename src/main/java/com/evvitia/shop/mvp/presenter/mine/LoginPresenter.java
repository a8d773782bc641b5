/*
 * Handles login, register and verification-code requests. Login and register share one outcome:
 * both clear the password on the reply's user and deliver the data through onGetLogin. This gives
 * the view a single path for a signed-in user.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.ILoginView;

import java.util.Map;

/**
 * 登录 / 注册 / 验证码
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(MyApplication app) {
        super(app);
    }

    public void getLogin(Map<String, String> map) {
        request(apiService.getLogin(getBody(map)), result -> {
            if (getView() != null) {
                // 密码不存在本机: 应答里的密码先清掉, 界面只保存账号和 token
                result.getData().getUser().setPassword(null);
                getView().onGetLogin(result.getData());
            }
        });
    }

    /**
     * The code reply's data is passed to onGetCode unchanged.
     */
    public void getCode(Map<String, String> map) {
        request(apiService.getCode(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetCode(result.getData());
            }
        });
    }

    /**
     * 注册成功即登录, 结果同登录一样(不带密码)交给 onGetLogin
     */
    public void getRegister(Map<String, String> map) {
        request(apiService.getRegister(getBody(map)), result -> {
            if (getView() != null) {
                // Same clearing as in getLogin, done before the view can store the reply.
                result.getData().getUser().setPassword(null);
                getView().onGetLogin(result.getData());
            }
        });
    }
}
