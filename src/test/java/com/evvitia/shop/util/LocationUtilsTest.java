/*
 * Tests LocationUtils, whose single instance locates the device and stores the fix in SPStorage.
 * The fixes counter counts listener calls. fixAt is a shared helper that grants fine location and
 * gives GPS a last known location at the current time.
 */
package com.evvitia.shop.util;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    /**
     * Per test instance, so each test starts counting from 0.
     */
    private final AtomicInteger fixes = new AtomicInteger();

    private void locate() {
        LocationUtils.getInstance().setLocationListener(fixes::incrementAndGet).start();
    }

    private static LocationManager manager() {
        return (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device knows where it is (GPS), and the app may ask. */
    public static void fixAt(double lat, double lon) {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // A current time matters because the stub client picks the newest cached fix by getTime.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void oneFixIsStoredWithItsAddress() {
        fixAt(39.9, 116.4);
        locate();
        // Waits for exactly one listener call. The address is then the empty string, not null,
        // because no geocoded address was found.
        TestSupport.await(() -> fixes.get() == 1);
        assertEquals("39.9", SPStorage.getCurrentLATITUDE());
        assertEquals("116.4", SPStorage.getCurrentLONGITUDE());
        assertEquals("", SPStorage.getCurrentADDRESS());
    }

    @Test
    public void aFailedFixStoresNothing() {
        // fixAt is not called here, so there is neither a permission nor a cached fix, and GPS is
        // disabled as well.
        shadowOf(manager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locate(); // no provider: the fix fails
        // Idling runs any callback posted to the main thread; the listener must still not be
        // called, and the latitude stays unset (null).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fixes.get());
        assertNull(SPStorage.getCurrentLATITUDE());
    }
}
