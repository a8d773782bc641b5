package com.evvitia.shop.mvp.view.good;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.GoodBean;

/**
 * Receives a GoodBean through onGetShopCar, its only callback.
 */
public interface IGoodView extends BaseView {

    void onGetShopCar(GoodBean goodBean);

}
