/*
 * Tests the saved-accounts screen against the test server, using LoginTest.signIn to store
 * accounts in turn, the last sign-in being the current one. open() forces a layout so that rows
 * exist as child views, and row() reads them by index. The tests check the list and its
 * current-account markers, switching to another account, and account deletion (both one that
 * succeeds and one that the server refuses), each time checking the session in SPStorage
 * afterwards.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvitia.shop.MainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.LoginSJActivity;
import com.evvitia.shop.mvp.activity.LoginTest;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evvitia.shop.mvp.activity.LoginTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saved accounts: list, switch, log in another, delete the account (fsuser/deleteOne). */
@RunWith(RobolectricTestRunner.class)
public class AccountListActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private static AccountListActivity open() {
        // setup() alone leaves the RecyclerView with no laid-out children; the measure and a 1080
        // by 1920 layout make it bind rows, without which row() would return null.
        AccountListActivity a = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return a;
    }

    private static View row(AccountListActivity a, int i) {
        // The child index equals the adapter position only because the list has not scrolled and
        // every row fits on the laid-out screen.
        return ((RecyclerView) a.findViewById(R.id.rv_list)).getChildAt(i);
    }

    @Test
    public void listsTheSavedAccountsAndMarksTheCurrentOne() {
        LoginTest.signIn("13700030401", 2);
        // The account signed in last is current and appears in row 0, above the earlier one in row
        // 1.
        LoginTest.signIn("13700030402", 1);
        AccountListActivity a = open();
        assertEquals("13700030402", ((TextView) row(a, 0).findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.ll_current_login).getVisibility());
        // The current row shows the current-login marker and hides its switch button.
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.tv_change).getVisibility());
        assertEquals("13700030401", ((TextView) row(a, 1).findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.ll_current_login).getVisibility());
        // Tapping the switch button on a row that is not current opens the login screen instead of
        // switching in place.
        row(a, 1).findViewById(R.id.tv_change).performClick();
        assertEquals(LoginSJActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void switchesToAnotherSavedAccount() {
        // The buyer signs in first, so after the second sign-in it sits in row 1 as a saved but
        // not current account.
        UserInfoBean buyer = LoginTest.signIn("13700030403", 1);
        LoginTest.signIn("13700030404", 2);
        AccountListActivity a = open();
        // Tapping the whole row switches accounts, unlike tv_change, which goes to the login
        // screen.
        row(a, 1).findViewById(R.id.cl_layout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("13700030403", SPStorage.getCurrentUserName());
        assertEquals(buyer.getToken(), SPStorage.getCurrentToken());
        assertFalse(SPStorage.getIsFirstStart());
        // After the switch the session holds the row's user name and token, the first-start flag
        // is false and the theme colour is R.color.theme_color.
        assertEquals(R.color.theme_color, SPStorage.getCurrentThemeColor());
    }

    @Test
    public void switchingToAMerchantUnderReviewOpensTheMerchantPage() {
        LoginTest.signIn("13700030406", 2);
        LoginTest.signIn("13700030407", 1);
        AccountListActivity a = open();
        // Row 1 holds the account signed in with 2, the one the test name calls a merchant under
        // review.
        row(a, 1).findViewById(R.id.cl_layout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        // The merchant page URL ends with the token that is current after the switch, and the
        // screen stays open while the first-start flag stays true.
        assertEquals(HtmlUrl.HTML_MERCHANT + SPStorage.getCurrentToken(), next.getStringExtra("html_url"));
        assertTrue(SPStorage.getIsFirstStart());
        assertFalse(a.isFinishing());
    }

    @Test
    public void deletesTheAccountAndClearsTheSession() {
        UserInfoBean bean = LoginTest.signIn("13700030405", 1);
        AccountListActivity a = open();
        a.findViewById(R.id.tv_del_account).performClick();
        // Deleting asks for confirmation in a dialog, and nothing is sent until tv_unRegister is
        // tapped in it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unRegister).performClick();
        awaitToast("注销成功");
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPStorage.getIsFirstUse());
        // A cleared session reads back as token 0 and no stored user info.
        assertEquals(0, SPStorage.getCurrentToken());
        assertNull(SPStorage.getUserInfo());
        // Calling fsuser/findOne with the old account's data now fails, which shows the server
        // removed the account and not just the local session.
        assertFalse(LoginTest.call("fsuser/findOne", bean).get("success").getAsBoolean());
    }

    @Test
    public void aRefusedDeletionIsShownAndKeepsTheSession() {
        LoginTest.signIn("13700030408", 1);
        SPStorage.setCurrentToken(-1); // the session has run out on the server
        AccountListActivity a = open();
        a.findViewById(R.id.tv_del_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unRegister).performClick();
        // The server's refusal is shown as a toast, no screen is started and the first-use flag
        // keeps its value.
        awaitToast("登录失效！");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(SPStorage.getIsFirstUse());
    }
}
