/*
 * Formats the straight-line distance from the stored current position to a given point, plus a
 * travel time at six minutes per km, as a display string.
 */
package com.evvitia.shop.util;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.lorbenex.shop.common.util.StringUtils;
import com.evvitia.shop.SPStorage;

public class GaodeUtil {
    public static String Range(Context context, String lat, String lon){
        // Returns "0m" if either the stored current latitude or the target latitude is empty.
        if (!StringUtils.isNotEmpty(SPStorage.getCurrentLATITUDE())) return "0m";
        if (TextUtils.isEmpty(lat)) return "0m";
        DPoint start = new DPoint();
        start.setLatitude(Double.parseDouble(SPStorage.getCurrentLATITUDE()));
        start.setLongitude(Double.parseDouble(SPStorage.getCurrentLONGITUDE()));
        DPoint end = new DPoint();
        end.setLatitude(Double.parseDouble(lat));
        end.setLongitude(Double.parseDouble(lon));
        new CoordinateConverter(context);
        long distance = (long) CoordinateConverter.calculateLineDistance(start,end);
        if(distance>1000){
            // Km is truncated and hours use integer division: 25300 m gives 25 km and 150 minutes,
            // so "25km | 2小时"; 5400 m gives "5km | 30分钟"; beyond 240 km the time stays at 24
            // hours.
            long km = distance/1000;
            long minutes = km*6;//minutes, 6 per km
            if(minutes>=60&&minutes<=1440){
                return km+"km | "+minutes/60+"小时";
            }else if(minutes>1440){
                return km+"km | "+"24小时";
            }else {
               return km+"km | "+minutes+"分钟";
            }
        }else {
            // Up to 1000 m, including exactly 1000, shows metres with a fixed 6 minutes.
            return distance+"m"+" | "+"6分钟";
        }
    }
}
