/*
 * Home screen callbacks, each delivering one data set: a HomeBean to onGetBanner, a ClassBean
 * list, and a ClassGoodBean.
 */
package com.evvitia.shop.mvp.view.home;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.ClassBean;
import com.evvitia.shop.mvp.bean.ClassGoodBean;
import com.evvitia.shop.mvp.bean.HomeBean;

import java.util.List;

public interface IHomeView extends BaseView {

    void onGetBanner(HomeBean homeBean);

    void onGetClass(List<ClassBean> classBeans);

    void onGetGoodClass(ClassGoodBean classGoodBean);
}
