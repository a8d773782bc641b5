/*
 * Sends push broadcasts to the app and checks which screen opens. A received notification opens
 * nothing, while an opened one starts HtmlActivity on the order page. The roleid in the URL
 * follows the stored theme colour: 1 for theme_color and 2 for shoptheme_color.
 */
package com.evvitia.shop;

import android.content.Intent;
import android.os.Looper;

import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /**
     * This broadcasts the action with notification id 7 and idles the main looper so the receiver
     * runs. It returns the next activity the app started, or null if none.
     */
    private static Intent push(String action) {
        MyApplication app = MyApplication.getInstance();
        app.sendBroadcast(new Intent(action).putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationShowsTheOrderPage() {
        SPStorage.setCurrentToken(10077);
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        Intent page = push("cn.jpush.android.intent.NOTIFICATION_OPENED");
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // As a buyer example, token 10077 gives the base URL +
        // "/frweb/pages/order.html?token=10077&roleid=1".
        assertEquals(TestSupport.server().getBaseUrl() + "/frweb/pages/order.html?token=10077&roleid=1", page.getStringExtra("html_url"));
    }

    @Test
    public void merchantGetsTheMerchantOrderPage() {
        SPStorage.setCurrentToken(10078);
        SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
        // With shoptheme_color stored, the same URL ends in roleid 2.
        assertEquals(HtmlUrl.HTML_ORDER + "10078&roleid=2", push("cn.jpush.android.intent.NOTIFICATION_OPENED").getStringExtra("html_url"));
    }
}
