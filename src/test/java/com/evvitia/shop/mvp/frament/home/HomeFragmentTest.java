/*
 * Robolectric tests of the home tab against the shared test server. They cover loading classes,
 * sub-classes and liked goods and matching them with the server, and switching a buyer to merchant
 * mode. They also cover falling back when the saved login is rejected, uploading the device
 * location, and redirecting a merchant who awaits review. Each test shows a fresh HomeFragment in
 * a new host through show(), and down() destroys that host after every test, so every test must
 * call show().
 */
package com.evvitia.shop.mvp.frament.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evvitia.shop.MetMainActivity;
import com.evvitia.shop.MyApplication;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.Shoppers;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.activity.RegisterActivity;
import com.evvitia.shop.mvp.activity.good.GoodListActivity;
import com.evvitia.shop.mvp.activity.mine.Merchant;
import com.evvitia.shop.mvp.adapter.home.ClassListAdapter;
import com.evvitia.shop.mvp.adapter.home.GoodsTitleClassAdapter;
import com.evvitia.shop.mvp.adapter.home.LikeGoodsListAdapter;
import com.evvitia.shop.mvp.html.HtmlActivityTest;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<FragmentActivity> host;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    @After
    public void down() {
        host.destroy();
    }

    private HomeFragment show() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeFragment home = HomeFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    private Intent next() {
        return shadowOf(host.get()).getNextStartedActivity();
    }

    /** How many goods the server likes for this class, and the first of them. */
    private static String liked(int oneclassid) {
        // Asks the server, with token 0, for the liked goods of one class and reduces the answer
        // to "count:firstId", e.g. "5:12". It assumes at least one good, since get(0) fails on an
        // empty list.
        JsonArray goods = Shoppers.call("fsgood/likeGoods", 0, "oneclassid", oneclassid).getAsJsonObject().getAsJsonArray("likeGoods");
        return goods.size() + ":" + goods.get(0).getAsJsonObject().get("id").getAsInt();
    }

    private static String liked(LikeGoodsListAdapter shown) {
        // Uses the same form for what the adapter shows. An empty adapter gives "", so polling
        // before the load never matches and never fails on getItem(0).
        return shown.getCount() == 0 ? "" : shown.getCount() + ":" + shown.getItem(0).getId();
    }

    @Test
    public void browsesClassesSubClassesAndLikedGoods() {
        Shoppers.login(Shoppers.register(1), false);
        HomeFragment home = show();
        ClassListAdapter classes = (ClassListAdapter) home.classRv.getAdapter();
        GoodsTitleClassAdapter titles = (GoodsTitleClassAdapter) home.tRecycler.getAdapter();
        LikeGoodsListAdapter liked = (LikeGoodsListAdapter) home.goodsRecycler.getAdapter();
        // Waits until two sub-class titles are shown and the liked list matches class 1 on the
        // server.
        TestSupport.await(() -> titles.getCount() == 2 && liked(liked).equals(liked(1)));
        assertEquals("五金", classes.getItem(0).getTopic());
        assertEquals("五金", home.head_name.getText().toString());
        // Selecting the second class renames the header at once; the titles and liked goods then
        // reload for class 2.
        Shoppers.click(Merchant.row(home.classRv, 1));
        assertEquals("便利", home.head_name.getText().toString());
        TestSupport.await(() -> "饮料".equals(titles.getItem(1).getTopic()) && liked(liked).equals(liked(2)));
        Shoppers.click(Merchant.row(home.tRecycler, 1));
        // Tapping a sub-class opens the goods list with the sub-class name and id as extras.
        Intent list = next();
        assertEquals(GoodListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("饮料", list.getStringExtra("name"));
        assertEquals(22, list.getIntExtra("id", 0));
    }

    @Test
    public void switchesABuyerToMerchantMode() {
        Shoppers.login(Shoppers.register(2), false);
        SPStorage.setCurrentID(2);
        HomeFragment home = show();
        // For this account the merchant switch is visible. Confirming its dialog starts the
        // merchant main screen with the first-start flag set and the shop theme.
        assertEquals(View.VISIBLE, home.met_tv.getVisibility());
        Shoppers.click(home.met_tv);
        Shoppers.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(MetMainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(SPStorage.getIsFirstStart());
        assertEquals(R.color.shoptheme_color, SPStorage.getCurrentThemeColor());
    }

    @Test
    public void anExpiredLoginFallsBackToBrowsingLoggedOut() {
        // The server rejects the saved token 1, which the toast below confirms; waiting for the
        // classes lets that answer arrive before the toast is read.
        Shoppers.login(1, false);
        HomeFragment home = show();
        TestSupport.await(() -> home.classRv.getAdapter().getItemCount() > 0);
        assertEquals("登录失效！", ShadowToast.getTextOfLatestToast());
        // After the rejection the tab acts logged out: the first-use flag is false, the user text
        // is shown, and the merchant switch leads to registration with type 2.
        assertFalse(SPStorage.getIsFirstUse());
        assertEquals(View.VISIBLE, home.user_text.getVisibility());
        Shoppers.click(home.met_tv);
        Intent register = next();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(2, register.getIntExtra("register_type", 0));
    }

    @Test
    public void reportsWhereTheUserIs() {
        int token = Shoppers.register(1);
        Shoppers.login(token, false);
        // Grants fine location and plants a GPS fix, so the tab has a position to send without a
        // real provider.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.31);
        fix.setLongitude(120.21);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        show();
        // Passes once the server's user record carries the longitude, which is stored as a string.
        TestSupport.await(() -> Shoppers.call("fsuser/findOne", token).toString().contains("\"lng\":\"120.21\""));
    }

    @Test
    public void anUnreviewedMerchantIsSentToLogin() {
        HtmlActivityTest.login("13900050501", 2);
        // Verify status "0" for a role-2 login makes show() redirect to login at once.
        SPStorage.setVersifyStatus("0");
        show();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // After pending work has run, no second screen is started, so the redirect happens only
        // once.
        Shoppers.settle();
        assertNull(next());
    }
}
