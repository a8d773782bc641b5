/*
 * Starts SpalshActivity under Robolectric and checks where it routes. The cases are the privacy
 * dialog on first start, the buyer or merchant main screen, the merchant data page while review is
 * pending or unreadable, and no route once the splash is destroyed. route marks privacy as agreed,
 * builds the splash, idles past its delay and waits for a started activity. Tests that call it
 * only need to set login state first.
 */
package com.evvitia.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.util.PreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpalshActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** Starts the splash (privacy already agreed) and returns the screen it opens. */
    private static Intent route() {
        // With the private flag true the privacy dialog is skipped.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "private", true);
        Activity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // Three idle seconds cover the splash delay. The await then covers routes that wait on a
        // server answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksPrivacyThenOpensTheBuyerScreen() {
        Activity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // Without the flag, five idle seconds pass and nothing starts until the dialog's agree
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("waits for the agreement", shadowOf(splash).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Agreeing stores the private flag as true.
        assertTrue(PreferencesUtils.getBoolean(splash, "private", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With no login stored, the route lands on the buyer screen with theme_color.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.color.theme_color, SPStorage.getCurrentThemeColor());
    }

    @Test
    public void loggedInBuyerGoesToTheBuyerScreen() {
        Shoppers.login(Shoppers.register(1), false);
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
        assertEquals(R.color.theme_color, SPStorage.getCurrentThemeColor());
    }

    @Test
    public void approvedMerchantGoesToTheMerchantScreen() {
        Shoppers.login(Shoppers.register(2), true);
        // Versify status "2" marks the merchant as approved.
        SPStorage.setVersifyStatus("2");
        assertEquals(MetMainActivity.class.getName(), route().getComponent().getClassName());
        assertEquals(R.color.shoptheme_color, SPStorage.getCurrentThemeColor());
    }

    @Test
    public void merchantUnderReviewGoesToTheMerchantDataPage() {
        int token = Shoppers.register(2);
        Shoppers.login(token, true);
        Intent next = route();
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        // A fresh merchant's review status is read back as "0", and the page URL is HTML_MERCHANT
        // followed by the token.
        assertEquals(HtmlUrl.HTML_MERCHANT + token, next.getStringExtra("html_url"));
        assertEquals("0", SPStorage.getVersifyStatus());
    }

    @Test
    public void merchantWhoseReviewCannotBeReadGoesToTheMerchantDataPage() {
        // With token -1 the review cannot be read. The toast 登录失效！ shows and the merchant data
        // page still opens, with "-1" in its URL.
        Shoppers.login(-1, true);
        Intent next = route();
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HtmlUrl.HTML_MERCHANT + "-1", next.getStringExtra("html_url"));
        assertEquals("登录失效！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheSplashCancelsItsRoute() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "private", true);
        ActivityController<SpalshActivity> splash = Robolectric.buildActivity(SpalshActivity.class).setup();
        // Pausing, stopping and destroying inside the delay means nothing starts, even after three
        // idle seconds.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void merchantApprovedSinceLastStartGoesToTheMerchantScreen() {
        // a seed merchant, approved on the server, but not yet in the app
        int token = TestSupport.post("fsuser/userlogin", Shoppers.map("username", "13800000001", "password", "123456", "roleid", "2"))
                .getAsJsonObject("data").get("token").getAsInt();
        // Only the token is stored. The route reads the approval from the server and saves "2".
        Shoppers.login(token, true);
        assertEquals(MetMainActivity.class.getName(), route().getComponent().getClassName());
        assertEquals("2", SPStorage.getVersifyStatus());
    }
}
