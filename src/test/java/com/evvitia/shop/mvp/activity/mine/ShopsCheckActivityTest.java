/*
 * Robolectric tests of shop review: the list screen with its status tabs and paging, and the
 * detail screen that passes or rejects a shop. served asks frs_fsgoodshops/findAll for one status,
 * page by page, and shown reads the names in the activity's adapter, so each check compares the
 * screen with the server rather than with fixed names. Every test adds shops through
 * Merchant.withShop, and other tests' shops sit in the same lists, which is why whole lists are
 * compared. Status 0 is the list shown first and status 1 the list behind tv2.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.view.View;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.bean.CheckShopsBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop review: the list by status and the pass/reject screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopsCheckActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** The names the server lists for a status, page by page up to the given page. */
    private static List<String> served(String token, int status, int pages) {
        List<String> names = new ArrayList<>();
        // Pages are appended in order, so served(token, 0, 2) is the first two pages as the screen
        // should hold them after one load-more.
        for (int p = 1; p <= pages; p++) {
            JsonArray data = TestSupport.post("frs_fsgoodshops/findAll", Merchant.map("token", token, "status", "" + status,
                    "currentPage", "" + p)).getAsJsonObject("data").getAsJsonArray("data");
            data.forEach(e -> names.add(e.getAsJsonObject().get("shopsname").getAsString()));
        }
        return names;
    }

    private static List<String> shown(ShopsCheckActivity a) {
        List<String> names = new ArrayList<>();
        for (CheckShopsBean.DataBean d : a.adapter.getData()) names.add(d.getShopsname());
        return names;
    }

    private static ShopsCheckActivity open() {
        ShopsCheckActivity a = Robolectric.buildActivity(ShopsCheckActivity.class).setup().get();
        // The wait needs at least one shop in the first list; each caller makes one before
        // opening.
        TestSupport.await(() -> !a.adapter.getData().isEmpty());
        return a;
    }

    @Test
    public void listsTheShopsOfTheChosenStatus() {
        String token = Merchant.withShop("13900070401", "待审一号");
        ShopsCheckActivity a = open();
        assertEquals(served(token, 0, 1), shown(a));
        Merchant.click(a.tv2);
        TestSupport.await(() -> shown(a).equals(served(token, 1, 1)));
        // The chosen tab turns blue and the other goes to text_color_dark.
        assertEquals(a.getResources().getColor(R.color.blue), a.tv2.getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.text_color_dark), a.tv1.getCurrentTextColor());
    }

    @Test
    public void theNextPageFollowsWhenTheEndShowsAndOnlyWhileThereIsOne() {
        String token = "";
        // The phones run from 13900070510 to 13900070520. Eleven new shops go past one page of 10,
        // so a second page exists even with no other test's shops. token keeps the last owner for
        // the server calls.
        for (int i = 0; i < 11; i++) token = Merchant.withShop("139000705" + (10 + i), "待审页" + i);
        int total = TestSupport.post("frs_fsgoodshops/findAll", Merchant.map("token", token, "status", "0", "currentPage", "1"))
                .getAsJsonObject("data").get("totalSize").getAsInt();
        ShopsCheckActivity a = open();
        assertEquals(10, a.adapter.getData().size());
        // The first condition waits for the recycler's list to exist before the data size is read.
        TestSupport.await(() -> Merchant.list(a.recycler) != null && a.adapter.getData().size() > 10);
        assertEquals(served(token, 0, 2), shown(a));
        // The wrapping adapter is expected to hold more rows than the data only when totalSize is
        // above 20, that is, while a third page remains after two.
        assertEquals(total > 20, Merchant.list(a.recycler).getAdapter().getItemCount() > a.adapter.getData().size());
    }

    /** A finger's scroll from the top to the end of the list, on a screen too short for all of it. */
    private static void scrollToEnd(ShopsCheckActivity a) {
        // Measuring and laying out at 1080 x 300 gives the list a height smaller than its rows, so
        // it has room to scroll.
        a.recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        a.recycler.layout(0, 0, 1080, 300);
        // Scrolling far up first puts the list at the top whatever its earlier position, so the
        // downward scroll passes through to the end.
        a.recycler.scrollBy(0, -100000);
        a.recycler.scrollBy(0, 100000);
    }

    @Test
    public void aRefusedNextPageIsAskedForAgainOnTheNextScroll() {
        String token = "";
        for (int i = 0; i < 11; i++) token = Merchant.withShop("139000706" + (10 + i), "待审重试" + i);
        ShopsCheckActivity a = open();
        // Token 1 is made the current user just before the scroll, so the page-2 request is
        // refused; the screen is expected to set page to 2 and then, on the refusal, step it back
        // to 1.
        SPStorage.setCurrentToken(1);
        scrollToEnd(a);
        assertEquals(2, a.page);
        TestSupport.await(() -> a.page == 1); // page 2 was refused
        assertEquals(10, a.adapter.getData().size());
        // The owner's token is restored, so the next scroll's request for page 2 is answered.
        SPStorage.setCurrentToken(Integer.parseInt(token));
        scrollToEnd(a);
        // The lambda needs an effectively final variable, and token was reassigned in the loop, so
        // its value is copied into t.
        String t = token;
        TestSupport.await(() -> a.adapter.getData().size() > 10);
        assertEquals(served(t, 0, 2), shown(a));
    }

    @Test
    public void opensAShopForReviewAndReloadsAfterward() {
        String token = Merchant.withShop("13900070402", "待审二号");
        ShopsCheckActivity a = open();
        Merchant.click(Merchant.row(a.recycler, 0));
        Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ShopsCheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(a.adapter.getData().get(0).getId(), detail.getIntExtra(ShopsCheckDetailActivity.SHOP_ID, 0));
        assertTrue(detail.getBooleanExtra(ShopsCheckDetailActivity.CHECK_STATUS, false));
        // The await below compares the screen with a fresh served list, which includes this shop,
        // so it passes only once MODIFY_SUCCESS has made the screen load again.
        Merchant.withShop("13900070498", "待审三号"); // only the reloaded list has it
        shadowOf(a).receiveResult(detail, ShopsCheckDetailActivity.MODIFY_SUCCESS, null);
        TestSupport.await(() -> shown(a).equals(served(token, 0, 1)));
        Merchant.click(a.tv2);
        TestSupport.await(() -> shown(a).equals(served(token, 1, 1)));
        Merchant.click(Merchant.row(a.recycler, 0));
        // Rows of the status-1 list open the detail with CHECK_STATUS false; the default of true
        // makes a missing extra fail the check.
        assertFalse(shadowOf(a).getNextStartedActivity().getBooleanExtra(ShopsCheckDetailActivity.CHECK_STATUS, true));
    }

    private static ShopsCheckDetailActivity detail(String token, boolean check) {
        ShopsCheckDetailActivity d = Robolectric.buildActivity(ShopsCheckDetailActivity.class, new Intent()
                .putExtra(ShopsCheckDetailActivity.SHOP_ID, Merchant.shopId(token))
                .putExtra(ShopsCheckDetailActivity.CHECK_STATUS, check)).setup().get();
        // The wait ends once the shop's title has loaded, so the tests can read it and use its
        // buttons.
        TestSupport.await(() -> d.shopsTitle.getText().length() > 0);
        return d;
    }

    @Test
    public void passingAShopAnswersAndChangesItsStatus() {
        String token = Merchant.withShop("13900070403", "待审三号");
        ShopsCheckDetailActivity d = detail(token, true);
        assertEquals("待审三号", d.shopsTitle.getText().toString());
        Merchant.click(d.tv_pass);
        TestSupport.await(d::isFinishing);
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        // MODIFY_SUCCESS is the result code that makes the list screen reload, as
        // opensAShopForReviewAndReloadsAfterward checks.
        assertEquals(ShopsCheckDetailActivity.MODIFY_SUCCESS, shadowOf(d).getResultCode());
        // findOne with id 0 and the owner's token reads that owner's own shop.
        JsonObject shop = TestSupport.post("frs_fsgoodshops/findOne", Merchant.map("token", token, "id", "0"))
                .getAsJsonObject("data").getAsJsonObject("fsgoodshops");
        // A passed shop moves to status 1, the list behind tv2.
        assertEquals(1, shop.get("status").getAsInt());
    }

    @Test
    public void withoutTheCheckFlagTheShopIsOnlyShown() {
        ShopsCheckDetailActivity d = detail(Merchant.withShop("13900070404", "待审四号"), false);
        assertEquals(View.GONE, d.tv_pass.getVisibility());
        assertEquals(View.GONE, d.tv_reject.getVisibility());
    }
}
