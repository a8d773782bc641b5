/*
 * Payment screen callbacks: a no-argument onPay and onAddress delivering an AddressBean.
 */
package com.evvitia.shop.mvp.view.car;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.AddressBean;

public interface IPayView extends BaseView {

    void onPay();

    void onAddress(AddressBean addressBean);

}
