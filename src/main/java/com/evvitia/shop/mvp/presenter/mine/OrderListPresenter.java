/*
 * Covers the order list, one order's detail and status changes, each posted as a map body. The
 * status change reports back through onGetOrderStatus with no data, so the view learns only that
 * the call succeeded. Any new state must come from another getOrder or getOrderDetail call.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.IOrderView;

import java.util.Map;

/**
 * 订单: 列表 / 详情 / 修改状态 (2 已发货, 3 已完成, 4 已取消)
 */
public class OrderListPresenter extends BasePresenter<IOrderView> {

    public OrderListPresenter(MyApplication app) {
        super(app);
    }

    public void getOrder(Map<String, String> map) {
        request(apiService.getOrder(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetOrder(result.getData());
            }
        });
    }

    public void getOrderDetail(Map<String, String> map) {
        request(apiService.getOrderDetail(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetOrderDetail(result.getData());
            }
        });
    }

    public void getUpdateOrder(Map<String, String> map) {
        request(apiService.getOrderStatus(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetOrderStatus();
            }
        });
    }
}
