/*
 * Tests GaodeUtil.Range, which turns the distance from the stored place to a point into text, here
 * always from latitude 0.
 */
package com.evvitia.shop.util;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.SPStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GaodeUtilTest {

    private static String from00(String lon) {
        return GaodeUtil.Range(MyApplication.getInstance(), "0", lon);
    }

    @Test
    public void noStoredPlaceGivesZero() {
        // With no stored latitude or longitude, the result is "0m".
        assertEquals("0m", from00("1"));
    }

    @Test
    public void rangeIsInMetresUpToAKilometreThenKilometresWithTime() {
        SPStorage.setCurrentLATITUDE("0");
        SPStorage.setCurrentLONGITUDE("0");
        // one degree of longitude on the equator is about 111.2 km
        assertEquals("555m | 6分钟", from00("0.005"));
        // Whole units are truncated: 0.03° is about 3336 m, giving 3km, and 0.15° is about 16.7
        // km, giving 16km.
        assertEquals("3km | 18分钟", from00("0.03"));
        assertEquals("16km | 1小时", from00("0.15"));
        assertEquals("333km | 24小时", from00("3"));
    }
}
