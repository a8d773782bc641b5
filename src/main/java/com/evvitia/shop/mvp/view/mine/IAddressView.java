/*
 * Address callbacks: a no-argument onSuccess and onGetAddressList with a list of AddressBean.
 */
package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.AddressBean;

import java.util.List;

public interface IAddressView extends BaseView {

    void onSuccess();
    void onGetAddressList(List<AddressBean> addressBeans);

}
