/*
 * Reports the device position to the server, taking every field from SPStorage rather than from
 * the caller.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.ILocationUpdateView;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报当前位置 (取 SPStorage 中保存的坐标和地址)
 */
public class LocationUpdatePresenter extends BasePresenter<ILocationUpdateView> {

    public LocationUpdatePresenter(MyApplication app) {
        super(app);
    }

    public void locationUpdate() {
        Map<String, String> map = new HashMap<>();
        // Latitude, longitude and address are whatever LocationUtils last stored, so the values
        // are only as fresh as the last successful fix.
        map.put("token", SPStorage.getCurrentToken() + "");
        map.put("lat", SPStorage.getCurrentLATITUDE());
        map.put("lng", SPStorage.getCurrentLONGITUDE());
        map.put("address", SPStorage.getCurrentADDRESS());
        request(apiService.locationUpdate(getBody(map)), result -> {
            if (getView() != null) {
                getView().onUpdateSuccess(result.getData());
            }
        });
    }
}
