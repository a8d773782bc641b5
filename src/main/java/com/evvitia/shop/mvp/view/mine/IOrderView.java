/*
 * Order callbacks: an OrderBean, a single OrderBean.FsorderVoListBean for detail, and a
 * no-argument onGetOrderStatus.
 */
package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.OrderBean;

public interface IOrderView extends BaseView {

    void onGetOrder(OrderBean orderBean);
    void onGetOrderDetail(OrderBean.FsorderVoListBean fsorderVoListBean);
    void onGetOrderStatus();

}
