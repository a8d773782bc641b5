/*
 * Callbacks passing a message string on success and a ShopsBean through onGetShops.
 */
package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.ShopsBean;

public interface IShopsCheckDetailsView extends BaseView {

    void onSuccess(String msg);

    void onGetShops(ShopsBean shopsBean);
}
