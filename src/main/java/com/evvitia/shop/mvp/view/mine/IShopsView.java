/*
 * Shop callbacks: no-argument onSuccess, onGetShops with a ShopsBean, and onUpImg with a URL list.
 */
package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.ShopsBean;

import java.util.List;

public interface IShopsView extends BaseView {

    void onSuccess();

    void onGetShops(ShopsBean shopsBean);

    void onUpImg(List<String> urls);
}
