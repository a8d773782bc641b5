// Stand-in for the AMap location SDK: one fix from Android's LocationManager, with the address
// from android.location.Geocoder when one was asked for and found.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    // A successful fix always has (possibly empty) address strings; a failed one has none.
    String address, district;

    AMapLocation(Location fix) {
        super(fix);
        address = district = "";
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    /** 0 on success; 12 without location permission; 4 with no enabled provider and no cached fix. */
    public int getErrorCode() { return errorCode; }

    public String getAddress() { return address; }

    public String getDistrict() { return district; }
}
