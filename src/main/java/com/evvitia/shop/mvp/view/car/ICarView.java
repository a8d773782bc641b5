package com.evvitia.shop.mvp.view.car;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.ShopCartBean;

/**
 * Cart screen callbacks; onGetAddCar hands back the type (0 add, 1 subtract) and the group and
 * child position of the changed line.
 */
public interface ICarView extends BaseView {

    void onGetShopCar(ShopCartBean shopCartBean);

    void onGetAddCar(int type,int group,int child);

    void onGetDeleteCar();

}
