/*
 * Serves the password reset screen. getCode asks for a verification code and passes its data to
 * onGetCode. modifyPw posts the new password and hands the whole result, not only its data, to
 * onModifyPw.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.IForgetPwView;

import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPwPresenter extends BasePresenter<IForgetPwView> {

    public ForgetPwPresenter(MyApplication app) {
        super(app);
    }

    public void getCode(Map<String, String> map) {
        request(apiService.getCode(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetCode(result.getData());
            }
        });
    }

    public void modifyPw(Map<String, String> map) {
        request(apiService.forget(getBody(map)), result -> {
            if (getView() != null) {
                getView().onModifyPw(result);
            }
        });
    }
}
