/*
 * Backs the order confirmation screen: it fetches the current user's default address and places
 * orders. A single item is ordered from a map body, and a cart from an OrderPayBean that is sent
 * as is. Both order paths end in the same onPay, so the view cannot tell which one finished.
 */
package com.evvitia.shop.mvp.presenter.car;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.bean.OrderPayBean;
import com.evvitia.shop.mvp.view.car.IPayView;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单: 默认地址 / 单个商品下单 / 购物车下单
 */
public class PayPresenter extends BasePresenter<IPayView> {

    public PayPresenter(MyApplication app) {
        super(app);
    }

    /**
     * 当前用户的默认地址, 没有时交回 null
     */
    public void getAddress() {
        Map<String, String> map = new HashMap<>();
        // The token comes from SPStorage and is turned into text by concatenation, so the caller
        // passes no map.
        map.put("token", SPStorage.getCurrentToken() + "");
        request(apiService.getDefault(getBody(map)), result -> {
            if (getView() != null) {
                getView().onAddress(result.getData());
            }
        });
    }

    public void getOnePay(Map<String, String> map) {
        request(apiService.getOnePay(getBody(map)), result -> onPay());
    }

    public void getPay(OrderPayBean bean) {
        request(apiService.getPay(bean), result -> onPay());
    }

    private void onPay() {
        if (getView() != null) {
            getView().onPay();
        }
    }
}
