/*
 * Login callbacks: onGetCode receives a code string, onGetLogin a UserInfoBean.
 */
package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.UserInfoBean;

public interface ILoginView extends BaseView {

    void onGetCode(String code);

    void onGetLogin(UserInfoBean userInfoBean);
}
