package com.evvitia.shop.mvp.view.car;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.ShopCartBean;

/**
 * Cart screen callbacks; onGetAddCar carries the count, a type and the list position.
 */
public interface ICarView extends BaseView {

    void onGetShopCar(ShopCartBean searchBean);

    void onGetAddCar(int carNum,int type,int position);

    void onGetDeleteCar();

}
