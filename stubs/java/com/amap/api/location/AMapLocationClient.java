// Stand-in for the AMap location SDK: hands on to Android's LocationManager (last known location
// and requestLocationUpdates) and to android.location.Geocoder for the address.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean destroyed;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) { deliver(location); }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }

        @Override
        public void onProviderEnabled(String provider) { }

        @Override
        public void onProviderDisabled(String provider) { }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Restarts: answers with the newest cached fix (if allowed), then asks GPS/network for updates. */
    public void startLocation() {
        stopLocation();
        AMapLocationClientOption o = option;
        try {
            List<String> providers = new ArrayList<>(manager.getProviders(true));
            Location cached = null;
            for (String p : providers) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (cached == null || l.getTime() > cached.getTime())) cached = l;
            }
            providers.remove(LocationManager.PASSIVE_PROVIDER);
            boolean fresh = o.onceLocation && o.onceLocationLatest && !providers.isEmpty();
            if (o.locationCacheEnable && cached != null && !fresh) {
                deliver(cached);
                if (o.onceLocation) return;
            } else if (providers.isEmpty()) {
                post(new AMapLocation(4));
                return;
            }
            for (String p : providers) {
                manager.requestLocationUpdates(p, o.interval, 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            post(new AMapLocation(12));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private void deliver(Location fix) {
        if (option.onceLocation) stopLocation();
        // Coordinates are passed on from LocationManager without conversion, unlike the AMap SDK,
        // which gives GCJ-02 coordinates for places in mainland China.
        AMapLocation result = new AMapLocation(fix);
        if (!option.needAddress || !Geocoder.isPresent()) {
            post(result);
            return;
        }
        // Geocoder blocks, so it runs off the main thread; the listener is called on the main thread.
        new Thread(() -> {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(result.getLatitude(), result.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                    result.district = a.getSubLocality() != null ? a.getSubLocality() : "";
                    result.address = line != null ? line : "";
                }
            } catch (Exception ignored) {
                // no address: the strings stay empty
            }
            post(result);
        }).start();
    }

    private void post(AMapLocation location) {
        main.post(() -> {
            if (!destroyed && listener != null) listener.onLocationChanged(location);
        });
    }
}
