/*
 * Profile callbacks: onGetUserInfo takes the nested UserInfoBean.UserBean, onGetAgent an
 * AgentBean, and onSuccess takes no argument.
 */
package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.AgentBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;

public interface IMineView extends BaseView {

    void onGetUserInfo(UserInfoBean.UserBean user);

    void onGetAgent(AgentBean agentBean);

    void onSuccess();

}
