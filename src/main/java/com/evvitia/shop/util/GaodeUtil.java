package com.evvitia.shop.util;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.lorbenex.shop.common.util.StringUtils;
import com.evvitia.shop.SPStorage;

public class GaodeUtil {
    /**
     * Returns the distance plus a travel time of 6 minutes per km, capped at 24 hours. It returns
     * "0m" without a stored or given latitude. Longitudes must parse as doubles.
     */
    public static String Range(Context activity, String lat, String lon){
        if (!StringUtils.isNotEmpty(SPStorage.getCurrentLATITUDE())) return "0m";
        if (TextUtils.isEmpty(lat)) return "0m";
        DPoint start = new DPoint();
        start.setLatitude(Double.parseDouble(SPStorage.getCurrentLATITUDE()));
        start.setLongitude(Double.parseDouble(SPStorage.getCurrentLONGITUDE()));
        DPoint end = new DPoint();
        end.setLatitude(Double.parseDouble(lat));
        end.setLongitude(Double.parseDouble(lon));
        new CoordinateConverter(activity);
        long s = (long) CoordinateConverter.calculateLineDistance(start,end);
        if(s>1000){
            // Kilometres truncate: 2500 m gives 2 km and 12 minutes, while 15000 m gives 15 km and
            // 90 minutes, shown as 1 hour.
            long a = s/1000;
            long b = a*6;//minutes, 6 per km
            if(b>=60&&b<=1440){
                return a+"km | "+b/60+"小时";
            }else if(b>1440){
                return a+"km | "+"24小时";
            }else {
               return a+"km | "+b+"分钟";
            }
        }else {
            // Any distance up to 1000 m always shows a flat 6 minutes.
            return s+"m"+" | "+"6分钟";
        }
    }
}
