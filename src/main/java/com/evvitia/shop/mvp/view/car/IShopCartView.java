/*
 * Cart view with one callback, onGetShopCart, that receives a ShopCartBean.
 */
package com.evvitia.shop.mvp.view.car;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.ShopCartBean;

public interface IShopCartView extends BaseView {

    void onGetShopCart(ShopCartBean shopCartBean);

}
