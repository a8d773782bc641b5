package com.evvitia.shop.mvp.view.good;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.GoodBean;

/**
 * Receives a GoodBean through onGetGoods, its only callback.
 */
public interface IGoodView extends BaseView {

    void onGetGoods(GoodBean goodBean);

}
