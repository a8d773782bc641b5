// Stand-in for the AMap location SDK: the settings AMapLocationClient reads when it asks
// Android's LocationManager for fixes. Settings for AMap's own network service are only kept.
package com.amap.api.location;

public class AMapLocationClientOption {
    /** Only high accuracy exists: GPS and network are both asked. */
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP }

    /** Addresses come from Geocoder in the device's language. */
    public enum GeoLanguage { DEFAULT }

    static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    GeoLanguage geoLanguage = GeoLanguage.DEFAULT;
    boolean gpsFirst, onceLocation, onceLocationLatest, sensorEnable, wifiScan = true;
    boolean needAddress = true, locationCacheEnable = true;
    long httpTimeOut = 30000, interval = 2000;

    public void setLocationMode(AMapLocationMode mode) { this.mode = mode; }

    public void setGpsFirst(boolean gpsFirst) { this.gpsFirst = gpsFirst; }

    public void setHttpTimeOut(long ms) { httpTimeOut = ms; }

    /** Minimum time between updates from LocationManager. */
    public void setInterval(long ms) { interval = ms; }

    /** Fill district/address through android.location.Geocoder. */
    public void setNeedAddress(boolean need) { needAddress = need; }

    /** Deliver one fix, then stop. */
    public void setOnceLocation(boolean once) { onceLocation = once; }

    /** With once location: wait for a fresh fix instead of answering with the cached one. */
    public void setOnceLocationLatest(boolean latest) { onceLocationLatest = latest; }

    public static void setLocationProtocol(AMapLocationProtocol p) { protocol = p; }

    public void setSensorEnable(boolean enable) { sensorEnable = enable; }

    public void setWifiScan(boolean enable) { wifiScan = enable; }

    /** Answer first with the providers' newest last known location. */
    public void setLocationCacheEnable(boolean enable) { locationCacheEnable = enable; }

    public void setGeoLanguage(GeoLanguage language) { geoLanguage = language; }
}
