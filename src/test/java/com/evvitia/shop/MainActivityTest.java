/*
 * Drives MainActivity and MetMainActivity under Robolectric and checks tab switching, login
 * gating, the back-to-exit toast, storing of a location fix and the merchant layout. Each test
 * writes login state through Shoppers or SPStorage first, then opens the screen with open. open
 * keeps the controller in host so down can destroy it afterwards. Clicks go through Shoppers.click
 * and page reads the pager's current item, so each assertion checks state after the main looper
 * has run.
 */
package com.evvitia.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.shop.mvp.activity.LoginActivity;
import com.lorbenex.shop.common.view.SlidingViewPager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Calls TestSupport.server() once before any test of the class, ahead of the screens' network
     * loads.
     */
    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** Destroyed after the test: the screen's loads answering later would lay it out in the next one. */
    private ActivityController<? extends Activity> host;

    @After
    public void down() {
        host.destroy();
    }

    /**
     * setup() takes the activity through create, start and resume. settle then idles the main
     * looper for 100 ms so first answers and layout land before views are read. The controller is
     * stored before settling so down can still destroy it if that step throws.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        host = controller;
        Shoppers.settle();
        return controller.get();
    }

    /**
     * This returns the index of the page the viewpager currently shows.
     */
    private static int page(Activity activity) {
        return activity.<SlidingViewPager>findViewById(R.id.viewpager).getCurrentItem();
    }

    /**
     * This returns the current text colour of a tab label, and the tests use it to tell which tab
     * is marked.
     */
    private static int color(Activity activity, int textId) {
        return activity.<TextView>findViewById(textId).getCurrentTextColor();
    }

    @Test
    public void buyerTabsOpenTheirPages() {
        Shoppers.login(Shoppers.register(1), false);
        MainActivity main = open(MainActivity.class, new Intent());
        // Each pair holds a tab view id and the page it should open. m5 opens page 1 and m4 opens
        // page 4, so the ids do not follow page order. Ending on m1 checks the return to page 0.
        int[][] tabs = {{R.id.m2, 2}, {R.id.m3, 3}, {R.id.m4, 4}, {R.id.m5, 1}, {R.id.m1, 0}};
        for (int[] tab : tabs) {
            Shoppers.click(main.findViewById(tab[0]));
            assertEquals(tab[1], page(main));
        }
        // A logged-in buyer's pager holds five pages.
        assertEquals(5, main.<SlidingViewPager>findViewById(R.id.viewpager).getAdapter().getCount());
    }

    @Test
    public void tabIndexOpensThatTabAndLeavesItUnmarkedLater() {
        Shoppers.login(Shoppers.register(1), false);
        // The tabindex extra picks the starting page, here 4, and that tab's label takes
        // theme_color.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("tabindex", 4));
        assertEquals(4, page(main));
        int marked = main.getResources().getColor(R.color.theme_color);
        assertEquals(marked, color(main, R.id.tabtxtview4));
        // Switching to m2 moves theme_color to tab 2 and resets tab 4's label to text_color_dark.
        Shoppers.click(main.findViewById(R.id.m2));
        assertEquals(marked, color(main, R.id.tabtxtview2));
        assertEquals(main.getResources().getColor(R.color.text_color_dark), color(main, R.id.tabtxtview4));
    }

    @Test
    public void tabsNeedingLoginOpenTheLoginScreen() {
        // isFirstUse false is the logged-out state, while Shoppers.login sets it true.
        SPStorage.setIsFirstUse(false);
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        MainActivity main = open(MainActivity.class, new Intent());
        // Each pair holds a tab id and the type extra expected on the login intent: m3 sends 1,
        // and m4 and m5 send 2.
        int[][] tabs = {{R.id.m3, 1}, {R.id.m4, 2}, {R.id.m5, 2}};
        for (int[] tab : tabs) {
            Shoppers.click(main.findViewById(tab[0]));
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(tab[1], login.getIntExtra("type", 0));
            // The pager stays on page 0 because the tab was refused.
            assertEquals(0, page(main));
        }
        Shoppers.click(main.findViewById(R.id.m2));
        assertEquals("goods need no login", 2, page(main));
    }

    @Test
    public void backTwiceExits() {
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        MainActivity main = open(MainActivity.class, new Intent());
        // The first back press only shows the toast and leaves the activity running. The second,
        // sent right after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void locationFixIsStored() {
        // Location permission and an enabled GPS provider are set before open so MainActivity
        // finds them in place when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        open(MainActivity.class, new Intent());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        // This waits until the stored latitude reads "30.25", then expects the longitude stored as
        // the string "120.17".
        TestSupport.await(() -> "30.25".equals(SPStorage.getCurrentLATITUDE()));
        assertEquals("120.17", SPStorage.getCurrentLONGITUDE());
        // the tuned option asks for one fix: no updates go on after it
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void merchantScreenHasFourTabs() {
        Shoppers.login(Shoppers.register(2), true);
        MetMainActivity main = open(MetMainActivity.class, new Intent());
        // The merchant screen hides the m3 tab.
        assertEquals(View.GONE, main.findViewById(R.id.m3).getVisibility());
        // The merchant mapping is m2 to page 1, m5 to page 2, m4 to page 3 and m1 to page 0.
        int[][] tabs = {{R.id.m2, 1}, {R.id.m5, 2}, {R.id.m4, 3}, {R.id.m1, 0}};
        for (int[] tab : tabs) {
            Shoppers.click(main.findViewById(tab[0]));
            assertEquals(tab[1], page(main));
            // The home icon shows its pressed resource only while page 0 is shown, so after m2, m5
            // and m4 it must be tab_recommend_normal.
            int home = shadowOf(main.<ImageView>findViewById(R.id.tabview_icon1).getDrawable()).getCreatedFromResId();
            assertEquals(tab[1] == 0 ? R.mipmap.shoptab_recommend_pressed : R.mipmap.tab_recommend_normal, home);
        }
        // The merchant pager holds four pages.
        assertEquals(4, main.<SlidingViewPager>findViewById(R.id.viewpager).getAdapter().getCount());
        // Back on page 0, tab 1's label carries shoptheme_color rather than the buyer's
        // theme_color.
        assertEquals(main.getResources().getColor(R.color.shoptheme_color), color(main, R.id.tabtxtview1));
    }
}
