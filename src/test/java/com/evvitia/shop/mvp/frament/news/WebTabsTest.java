/*
 * Robolectric tests of the home, message and cart web tabs. Each test signs in, shows one tab in a
 * new host, and checks the address its WebView loaded, built from the user id and role.
 * pageStarted() feeds an address to the tab's WebViewClient. The tab's bridge methods, called here
 * directly, then answer only while that address is the tab's own page; from a foreign page they
 * return "" or do nothing. The bridge calls cover the session, the location, switching between
 * buyer and merchant mode, registration, logout and opening links.
 */
package com.evvitia.shop.mvp.frament.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.evvitia.shop.MainActivity;
import com.evvitia.shop.MetMainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.activity.LoginSJActivity;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlActivityTest;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.util.LocationUtilsTest;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three web tabs: each loads its page and answers the page's calls. */
@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    private ActivityController<FragmentActivity> host;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private <F extends Fragment> F show(F fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static WebView web(Fragment fragment) {
        return fragment.getView().findViewById(R.id.webView);
    }

    /** The page at this address has started loading, as the WebView reports it. */
    private static void pageStarted(Fragment fragment, String url) {
        // Calls the client's onPageStarted as the WebView would, with no favicon; this is how the
        // tab learns the current page.
        shadowOf(web(fragment)).getWebViewClient().onPageStarted(web(fragment), url, null);
    }

    private Intent next() {
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void homeTabLoadsItsPageAndReportsTheLocation() {
        UserInfoBean user = HtmlActivityTest.login("13900040201", 1);
        // Plants a device fix, so loading the home tab has a position to report.
        LocationUtilsTest.fixAt(30.25, 120.16);
        HomehtmlFragment home = show(new HomehtmlFragment());
        assertEquals(HtmlUrl.HTML_HOME + user.getUser().getId() + "&roleid=1", shadowOf(web(home)).getLastLoadedUrl());
        // The location reaches the server's user record, and the latitude is kept in SPStorage as
        // a string.
        TestSupport.await(() -> TestSupport.post("fsuser/findOne", Collections.singletonMap("token", user.getToken()))
                .toString().contains("\"lng\":\"120.16\""));
        assertEquals("30.25", SPStorage.getCurrentLATITUDE());
        host.destroy();
    }

    @Test
    public void homeTabGivesTheSessionAndPlaceOnlyToItsOwnPages() throws Exception {
        HtmlActivityTest.login("13900040202", 1);
        SPStorage.setCurrentLONGITUDE("120.16");
        HomehtmlFragment home = show(new HomehtmlFragment());
        // An address outside the app's pages gets empty strings for both the session and the
        // location.
        pageStarted(home, "http://203.0.113.99/other.html");
        assertEquals("", home.getUserInfo());
        assertEquals("", home.currentLongLat());
        // The home address with any id counts as the tab's page, so the stored session and
        // longitude are returned; the location comes as JSON under "long".
        pageStarted(home, HtmlUrl.HTML_HOME + 1);
        assertEquals(SPStorage.getUserInfo(), home.getUserInfo());
        assertEquals("120.16", new JSONObject(home.currentLongLat()).getString("long"));
        // saveUserInfo writes the page's JSON into the stored session.
        home.saveUserInfo("{\"token\":43,\"user\":{\"id\":9,\"roleid\":1}}");
        assertTrue(SPStorage.getUserInfo().contains("\"token\":43"));
        host.destroy();
    }

    @Test
    public void changeTabSwitchesBuyerAndMerchantMode() {
        HtmlActivityTest.login("13900040203", 1);
        HomehtmlFragment home = show(new HomehtmlFragment());
        // Mode "2" starts the merchant main screen with the first-start flag set and the shop
        // theme. Mode "1" starts the buyer main screen, clears first-start and finishes the host.
        home.changeTab("2");
        assertEquals(MetMainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(SPStorage.getIsFirstStart());
        assertEquals(R.color.shoptheme_color, SPStorage.getCurrentThemeColor());
        home.changeTab("1");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(SPStorage.getIsFirstStart());
        assertTrue(host.get().isFinishing());
        host.destroy();
    }

    @Test
    public void changeTabSendsAnUnreviewedMerchantToLogin() {
        HtmlActivityTest.login("13900040204", 2);
        // With verify status "0", a role-2 user who asks for merchant mode is sent to login.
        SPStorage.setVersifyStatus("0");
        HomehtmlFragment home = show(new HomehtmlFragment());
        home.changeTab("2");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        host.destroy();
    }

    @Test
    public void homeTabOpensRegisterAndLogsOut() {
        HtmlActivityTest.login("13900040205", 2);
        HomehtmlFragment home = show(new HomehtmlFragment());
        // goRegister(2) opens the merchant login screen.
        home.goRegister(2);
        assertEquals(LoginSJActivity.class.getName(), next().getComponent().getClassName());
        // The own page is started first because backLog acts only there, as the last test shows;
        // it then opens login and clears the token and the first-use flag.
        pageStarted(home, HtmlUrl.HTML_HOME + 1);
        home.backLog();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(SPStorage.getIsFirstUse());
        assertEquals(0, SPStorage.getCurrentToken());
        host.destroy();
    }

    @Test
    public void messageTabLoadsItsPageAndOpensLinks() {
        UserInfoBean user = HtmlActivityTest.login("13900040206", 2);
        MsgsFragment msgs = show(new MsgsFragment());
        assertEquals(HtmlUrl.HTML_MESSAGE + user.getUser().getId() + "&roleid=2", shadowOf(web(msgs)).getLastLoadedUrl());
        // Before any page has started, the message tab gives no session.
        assertEquals("", msgs.getUserInfo());
        pageStarted(msgs, HtmlUrl.HTML_MESSAGE + 1);
        assertEquals(SPStorage.getUserInfo(), msgs.getUserInfo());
        // jumpHtml opens the given address in HtmlActivity.
        msgs.jumpHtml(HtmlUrl.HTML_PRODUCT_DETAIL + 3);
        Intent page = next();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HtmlUrl.HTML_PRODUCT_DETAIL + 3, page.getStringExtra("html_url"));
    }

    @Test
    public void cartTabLoadsItsPageAndGivesTheSession() {
        UserInfoBean user = HtmlActivityTest.login("13900040207", 1);
        ShopcarsFragment cart = show(new ShopcarsFragment());
        assertEquals(HtmlUrl.HTML_SHOPCAR + user.getUser().getId() + "&roleid=1", shadowOf(web(cart)).getLastLoadedUrl());
        pageStarted(cart, HtmlUrl.HTML_SHOPCAR + 1);
        assertEquals(SPStorage.getUserInfo(), cart.getUserInfo());
        cart.jumpHtml(HtmlUrl.HTML_ORDER + 1);
        assertEquals(HtmlUrl.HTML_ORDER + 1, next().getStringExtra("html_url"));
    }

    @Test
    public void eachTabKnowsItsOwnPageAtTheDefaultPort() {
        String home = HtmlUrl.HTML_HOME, message = HtmlUrl.HTML_MESSAGE, cart = HtmlUrl.HTML_SHOPCAR;
        // The tab addresses are static, so they are rewritten with an explicit :80 here and
        // restored in finally for the other tests.
        HtmlUrl.HTML_HOME = "http://localhost:80/frweb/pages/index.html?id=";
        HtmlUrl.HTML_MESSAGE = "http://localhost:80/frweb/pages/talkmessage.html?uid=";
        HtmlUrl.HTML_SHOPCAR = "http://localhost:80/frweb/pages/shoppingCar.html?id=";
        try {
            HtmlActivityTest.login("13900040209", 1);
            // a WebView reports its pages without the default port
            HomehtmlFragment homeTab = show(new HomehtmlFragment());
            pageStarted(homeTab, "http://localhost/frweb/pages/index.html?id=1");
            // Matching must treat the port-less address as the tab's page, and the same holds for
            // all three tabs.
            assertEquals(SPStorage.getUserInfo(), homeTab.getUserInfo());
            host.destroy();
            MsgsFragment msgs = show(new MsgsFragment());
            pageStarted(msgs, "http://localhost/frweb/pages/talkmessage.html?uid=1");
            assertEquals(SPStorage.getUserInfo(), msgs.getUserInfo());
            ShopcarsFragment cartTab = show(new ShopcarsFragment());
            pageStarted(cartTab, "http://localhost/frweb/pages/shoppingCar.html?id=1");
            assertEquals(SPStorage.getUserInfo(), cartTab.getUserInfo());
        } finally {
            HtmlUrl.HTML_HOME = home;
            HtmlUrl.HTML_MESSAGE = message;
            HtmlUrl.HTML_SHOPCAR = cart;
        }
    }

    @Test
    public void otherPagesCannotLogOutOpenPagesOrReadTheSession() {
        UserInfoBean user = HtmlActivityTest.login("13900040208", 1);
        HomehtmlFragment home = show(new HomehtmlFragment());
        // From a foreign page, logout and link opening do nothing: no screen starts and the token
        // stays.
        pageStarted(home, "http://203.0.113.99/other.html");
        home.backLog();
        home.jumpHtml(HtmlUrl.HTML_ORDER + 1);
        assertNull(next());
        assertEquals(user.getToken(), SPStorage.getCurrentToken());
        host.destroy();
        MsgsFragment msgs = show(new MsgsFragment());
        pageStarted(msgs, "http://203.0.113.99/other.html");
        msgs.jumpHtml(HtmlUrl.HTML_ORDER + 1);
        assertNull(next());
        ShopcarsFragment cart = show(new ShopcarsFragment());
        pageStarted(cart, "http://203.0.113.99/other.html");
        // The cart tab also withholds the session from a foreign page.
        assertEquals("", cart.getUserInfo());
        cart.jumpHtml(HtmlUrl.HTML_ORDER + 1);
        assertNull(next());
    }
}
