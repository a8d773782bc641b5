// Stand-in for the AMap location SDK: straight-line (great-circle) distance between two points.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {
    private static final double EARTH_RADIUS_M = 6371008.8;

    public CoordinateConverter(Context context) {
    }

    /** Haversine distance in metres. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
        double dLa = la2 - la1, dLo = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2)
                + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
