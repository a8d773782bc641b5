/*
 * onModifyPw receives an untyped Object; onGetCode receives the code string.
 */
package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;

public interface IForgetPwView extends BaseView {

    void onModifyPw(Object object);

    void onGetCode(String code);
}
