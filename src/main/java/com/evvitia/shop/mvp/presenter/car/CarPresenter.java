/*
 * Sends the cart's three calls (list, quantity change and delete), each with the map made into a
 * request body by getBody. Each reply goes to the ICarView only if one is still attached. The
 * quantity change returns no data, so the caller's own type, group and child are handed back
 * instead, letting the view find the row it changed.
 */
package com.evvitia.shop.mvp.presenter.car;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.car.ICarView;

import java.util.Map;

/**
 * 购物车: 列表 / 修改数量 / 删除
 */
public class CarPresenter extends BasePresenter<ICarView> {

    public CarPresenter(MyApplication app) {
        super(app);
    }

    public void getCarGood(Map<String, String> map) {
        request(apiService.getCarList(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetShopCar(result.getData());
            }
        });
    }

    /**
     * count 为修改后的数量; type 0 加, 1 减, 与 group / child 一起原样交回 view
     */
    public void getAddCar(Map<String, String> map, int type, int group, int child) {
        // The reply itself is not read; the three captured ints are what the view gets.
        request(apiService.getAddReCar(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetAddCar(type, group, child);
            }
        });
    }

    public void getDeleteCar(Map<String, String> map) {
        request(apiService.getDeleteCar(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetDeleteCar();
            }
        });
    }
}
