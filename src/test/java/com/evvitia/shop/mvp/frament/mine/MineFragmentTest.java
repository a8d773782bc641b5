/*
 * Robolectric tests of the mine tab against the shared test server. Most tests sign in through
 * LoginTest or Shoppers and adjust SPStorage session values. They then show a fresh MineFragment
 * in a new host and click one of its views. Each checks the resulting toast, dialog, started
 * activity or stored session. The two logout tests pin down which session values are cleared and
 * which are kept. The menu test checks the page address or screen each entry opens, first for a
 * buyer and then for a merchant.
 */
package com.evvitia.shop.mvp.frament.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.evvitia.shop.MainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.Shoppers;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.LoginTest;
import com.evvitia.shop.mvp.activity.mine.AccountListActivity;
import com.evvitia.shop.mvp.activity.mine.BillsActivity;
import com.evvitia.shop.mvp.activity.mine.MyGoodListActivity;
import com.evvitia.shop.mvp.activity.mine.UserInfoActivity;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.lorbenex.shop.common.view.SlidingViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evvitia.shop.mvp.activity.LoginTest.awaitToast;
import static com.evvitia.shop.mvp.activity.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab: header, agent bind/unbind, open a shop, log out, and its menu entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private FragmentActivity host;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /**
     * Every call makes a new host, so next() reads only the activities started from the newest
     * tab.
     */
    private MineFragment show() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment f = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void headerShowsTheUser() {
        UserInfoBean bean = LoginTest.signIn("13700030501", 1);
        // Sets both a personal name and a shop name on the server, so the header can show either
        // one.
        LoginTest.call("fsuser/updateOne", bean, "name", "小刚", "merchantname", "刚记");
        MineFragment buyer = show();
        TestSupport.await(() -> "小刚".equals(buyer.username.getText().toString()));
        // in merchant colours the header shows the shop name
        SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
        MineFragment merchant = show();
        TestSupport.await(() -> "刚记".equals(merchant.username.getText().toString()));
    }

    @Test
    public void agentStatusUnbindAndBind() {
        UserInfoBean bean = LoginTest.signIn("13700030502", 2);
        // Binds agent A01 on the server first, so the tab opens in the bound state.
        LoginTest.call("frs_fsagent/savefsshopagent", bean, "agentnumber", "A01");
        MineFragment f = show();
        TestSupport.await(() -> "解除绑定".equals(f.shops_tv.getText().toString()));
        click(f.shops_tv);
        awaitToast("解除绑定成功");
        // After unbinding, the label returns to the bind text and parentview is hidden.
        assertEquals("代理绑定", f.shops_tv.getText().toString());
        assertEquals(View.GONE, f.parentview.getVisibility());
        // In the unbound state the same view opens an input dialog; the new agent number is typed
        // into it and confirmed.
        click(f.shops_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("A02");
        dialog.findViewById(R.id.tv_confirm).performClick();
        awaitToast("绑定成功");
        assertEquals("解除绑定", f.shops_tv.getText().toString());
        // The server must now return an agent record for this user.
        assertNotNull(LoginTest.call("frs_fsagent/findfsagentOne", bean).get("data"));
    }

    @Test
    public void approvedMerchantOpensAShop() {
        // Logs in an existing merchant account and sets the session by hand as an approved
        // merchant: verify status "2", a shop id and the shop theme.
        SPStorage.setCurrentToken(LoginTest.logIn("13800000002", "123456").getAsJsonObject("data").get("token").getAsInt());
        SPStorage.setIsFirstUse(true);
        SPStorage.setIsFirstStart(true);
        SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
        SPStorage.setVersifyStatus("2");
        SPStorage.setUserShopID("社区便利店");
        MineFragment f = show();
        // Open-shop is visible in this state, and the agent label is awaited so the tab has loaded
        // before the click.
        assertEquals(View.VISIBLE, f.openshop_tv.getVisibility());
        TestSupport.await(() -> "代理绑定".equals(f.shops_tv.getText().toString()));
        click(f.openshop_tv);
        // In this dialog, tv_cancell is the button that goes on to open the shop, as the success
        // toast shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancell).performClick();
        awaitToast("开店成功");
        assertEquals("代理绑定", f.shops_tv.getText().toString());
    }

    @Test
    public void logOutClearsTheSession() {
        LoginTest.signIn("13700030503", 2);
        // A saved phone, password and remember flag let the test check which login details survive
        // logout.
        SPStorage.setCurrentUserPhone("13700030503");
        SPStorage.setCurrentUserPass("123456");
        SPStorage.setRemeber("2");
        MineFragment f = show();
        click(f.out_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Logout starts the main screen and zeroes the token. It sets the user id to -1 and drops
        // the saved user info and password, but keeps the phone and restores the buyer theme.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(SPStorage.getIsFirstUse());
        assertEquals(0, SPStorage.getCurrentToken());
        assertEquals(-1, SPStorage.getUserID());
        assertNull(SPStorage.getUserInfo());
        assertNull(SPStorage.getCurrentUserPass());
        assertEquals("13700030503", SPStorage.getCurrentUserPhone());
        assertEquals(R.color.theme_color, SPStorage.getCurrentThemeColor());
    }

    @Test
    public void logOutWithNoSavedUserInfo() {
        // Covers logout when no user info was saved; it must still reach the main screen with the
        // token zeroed.
        Shoppers.login(Shoppers.register(2), true);
        MineFragment f = show();
        click(f.out_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(SPStorage.getIsFirstUse());
        assertEquals(0, SPStorage.getCurrentToken());
    }

    @Test
    public void buyerLogOutGoesBackToTheFirstTab() {
        LoginTest.signIn("13700030506", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work, so the pager and its tab fragments exist before the tab
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // m4 moves the pager to page 4, where the mine tab lives.
        click(main.findViewById(R.id.m4));
        SlidingViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(4, pager.getCurrentItem());
        MineFragment f = null;
        // Finds the mine fragment among the activity's fragments; if several matched, the last one
        // would win.
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            if (each instanceof MineFragment) f = (MineFragment) each;
        }
        click(f.out_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Logging out from inside the main screen returns the pager to page 0.
        assertEquals(0, pager.getCurrentItem());
        assertFalse(SPStorage.getIsFirstUse());
    }

    /**
     * Clicks an entry and checks the screen started and its html_url extra; native screens get no
     * url, so callers pass null for them.
     */
    private void opens(View entry, Class<?> screen, String url) {
        click(entry);
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("html_url"));
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        LoginTest.signIn("13700030504", 1);
        // Shop id s1 ends the store, followed-store and suggestion addresses.
        SPStorage.setUserShopID("s1");
        int token = SPStorage.getCurrentToken();
        MineFragment f = show();
        // Among the buyer entries, the address and order pages carry the token, and the order page
        // adds roleid=1.
        opens(f.myAddress, HtmlActivity.class, HtmlUrl.HTML_ADDRESS + token + "&from=1");
        opens(f.myStores, HtmlActivity.class, HtmlUrl.HTML_STORES + "s1");
        opens(f.myCareStores, HtmlActivity.class, HtmlUrl.HTML_SHOPSTORES + "s1");
        opens(f.infoTv, UserInfoActivity.class, null);
        opens(f.myOrder, HtmlActivity.class, HtmlUrl.HTML_ORDER + token + "&roleid=1");
        opens(f.my_logoff, AccountListActivity.class, null);
        opens(f.getView().findViewById(R.id.my_suggestion), HtmlActivity.class, HtmlUrl.HTML_SUGGESTION + "s1");
        // Bills opens with bills_type 1 for a buyer.
        click(f.my_bills);
        assertEquals(1, next().getIntExtra("bills_type", 0));

        // Signing in as a role-2 user and showing a new tab switches the same fields to merchant
        // targets. For example, infoTv now opens the merchant page instead of the user info
        // screen, and the check entry opens bills with type 2.
        LoginTest.signIn("13700030505", 2);
        token = SPStorage.getCurrentToken();
        f = show();
        opens(f.infoTv, HtmlActivity.class, HtmlUrl.HTML_MERCHANT + token);
        opens(f.orderTv, HtmlActivity.class, HtmlUrl.HTML_ORDER + token + "&roleid=2");
        opens(f.shoplistTv, MyGoodListActivity.class, null);
        opens(f.shop_tv, HtmlActivity.class, HtmlUrl.HTML_GOOD + token);
        opens(f.system_tv, HtmlActivity.class, HtmlUrl.HTML_MODUNSYSTEM + token);
        opens(f.shops_verify_tv, HtmlActivity.class, HtmlUrl.HTML_REVIEWSHOPSTORES + token);
        click(f.check_tv);
        Intent bills = next();
        assertEquals(BillsActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals(2, bills.getIntExtra("bills_type", 0));
    }
}
