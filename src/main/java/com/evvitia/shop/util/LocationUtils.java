/*
 * Runs one AMap location fix at a time for the whole app. Each start destroys the previous client,
 * and only a successful reply writes the position to SPStorage and calls the listener.
 */
package com.evvitia.shop.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evvitia.shop.MyApplication;
import com.evvitia.shop.SPStorage;

/**
 * 单次定位: 定位成功后把纬度、经度、地址存入 SPStorage, 再回调
 */
public class LocationUtils {

    /**
     * Created on the first getInstance call and then shared.
     */
    private static LocationUtils instance;
    /**
     * Read once at the beginning of start, so changing the listener afterwards does not affect a
     * fix already running.
     */
    private ILocationResult locationResult;
    /**
     * Holds the newest client so the next start can destroy it.
     */
    private AMapLocationClient locationClient;

    public static LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    public LocationUtils setLocationListener(ILocationResult locationResult) {
        this.locationResult = locationResult;
        return this;
    }

    public void start() {
        if (locationClient != null) {
            locationClient.onDestroy();//上一次还没定位到的不再等
        }
        // Copied into locals so the callback acts on this start's listener and client, even if a
        // later start replaces the fields.
        final ILocationResult result = locationResult;
        final AMapLocationClient client = locationClient = new AMapLocationClient(MyApplication.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);//返回地址
        option.setOnceLocation(true);//单次定位
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is released on the first reply, success or not, since a once-only fix
                // sends nothing more.
                client.onDestroy();
                // A non-zero error code stores nothing and calls no listener, so a caller hears
                // nothing on failure.
                if (location.getErrorCode() == 0) {
                    SPStorage.setCurrentLATITUDE(location.getLatitude() + "");
                    SPStorage.setCurrentLONGITUDE(location.getLongitude() + "");
                    SPStorage.setCurrentADDRESS(location.getAddress());
                    if (result != null) {
                        result.onLocationSuccess();
                    }
                }
            }
        });
        client.startLocation();
    }

    public interface ILocationResult {
        void onLocationSuccess();
    }
}
