/*
 * Robolectric tests of the order list screen, run against the test server that TestSupport.server
 * starts once per class. Each test gets a new shop and one buyer order from order(), logs in as
 * the buyer or the merchant, and builds the activity. It then moves the ViewPager to a tab and
 * waits for that tab's fragment to show a given text before checking rows. Tab 1 holds the waiting
 * order and tab 2 the next status, so shipping from tab 1 moves the row to tab 2.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evvitia.shop.R;
import com.evvitia.shop.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvitia.shop.Shoppers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MetOrderActivityTest {
    /**
     * Static so each test's shop name gets a new suffix; JUnit makes a new instance per test, so
     * an instance counter would restart at zero.
     */
    private static int n;
    private String shop;
    private int merchant, buyer;
    private MetOrderActivity activity;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** A buyer's order of 3 x 5 from a new shop, waiting to be shipped. */
    @Before
    public void order() {
        shop = "列表店" + ++n;
        merchant = shop(shop, 5);
        buyer = register(1);
        call("fsorder/saveOrderOne", buyer, "fsgoodid", goods(merchant)[0], "count", 3, "fsaddressid", address(buyer, "收货人", 1));
    }

    private void open(int token, boolean merchant) {
        login(token, merchant);
        activity = Robolectric.buildActivity(MetOrderActivity.class).setup().get();
        settle();
    }

    /** The list of the tab (the fragment the pager shows), once shown and showing this text. */
    private View tab(int i, String text) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_page);
        pager.setCurrentItem(i);
        // The fragment is found by the tag FragmentPagerAdapter gives its pages,
        // android:switcher:<pager id>:<position>, so the lookup works only once setCurrentItem has
        // made that page.
        View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":" + i).getView();
        // Waiting on a text, not on the view, holds the call until the tab's list request has
        // answered.
        TestSupport.await(() -> find(page, text) != null);
        settle();
        return page;
    }

    /** The action button of the order of this test's shop in the list. */
    private TextView action(View page) {
        return (TextView) near(find(page, shop), R.id.update_status);
    }

    @Test
    public void listsTheBuyersOrdersByStatus() {
        open(buyer, false);
        View waiting = tab(1, shop);
        // The total of 15.0 is the 3 x 5 of the order made in order().
        assertNotNull(find(waiting, "合计：￥15.0"));
        assertEquals("取消订单", action(waiting).getText().toString());
        // The shop is expected to be absent from tab 2, which shows its empty text, because the
        // order has not been shipped.
        assertNull(find(tab(2, "暂无数据"), shop));
        tab(0, shop);
        click(near(find(tab(1, shop), shop + "货0"), R.id.rela_good));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachTabKeepsItsStatusWhenRecreated() {
        login(buyer, false);
        // recreate() rebuilds the activity and its fragments, so the tabs checked below are the
        // restored ones and not the first ones.
        activity = Robolectric.buildActivity(MetOrderActivity.class).setup().recreate().get();
        settle();
        tab(1, shop);
        assertNull(find(tab(2, "暂无数据"), shop));
    }

    @Test
    public void merchantShipsFromTheList() {
        open(merchant, true);
        View waiting = tab(1, shop);
        assertEquals("确认发货", action(waiting).getText().toString());
        click(action(waiting));
        // The row leaves tab 1 only after the status call has answered and the list has reloaded,
        // so the wait comes before tab 2 is read.
        TestSupport.await(() -> find(waiting, shop) == null);
        assertEquals("确认完成", action(tab(2, shop)).getText().toString());
    }
}
