/*
 * Robolectric tests for the goods list of one category. Each test opens GoodListActivity on a
 * category id and waits until the adapter holds as many goods as the server's totalSize, which
 * means every page has arrived. The tests then check the title, row taps, the search button, the
 * sort tabs and pull-to-refresh. Expected orders are never hard-coded: each one is read from
 * fsgood/findAll with the same category and sort code. All tests share one shop, created once for
 * the class, whose goods are all moved into CLASS.
 */
package com.evvitia.shop.mvp.activity.good;

import android.content.Intent;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.Shoppers;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.mine.Merchant;
import com.evvitia.shop.mvp.adapter.good.GoodsAdapter;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.google.gson.JsonElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodListActivityTest {
    private static final int CLASS = 31;
    private static int merchant;

    @BeforeClass
    public static void up() {
        TestSupport.server();
        // One good per listed price, eleven in all, which is more than the ten ids that shown()
        // compares.
        merchant = Shoppers.shop("分类店", 3, 14, 1, 8, 25, 6, 11, 2, 9, 30, 4);
        // Every good of the shop is re-filed under CLASS so the category screen lists all of them.
        for (int id : Shoppers.goods(merchant)) Shoppers.call("fsgood/updateOne", merchant, "id", id, "twoclassid", CLASS);
    }

    private static GoodListActivity open() {
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        Intent intent = new Intent().putExtra("name", "厨房电器").putExtra("id", CLASS);
        GoodListActivity a = Robolectric.buildActivity(GoodListActivity.class, intent).setup().get();
        // Returns only once the adapter count reaches the server's totalSize for CLASS, so no test
        // sees a half-loaded list.
        TestSupport.await(() -> adapter(a).getCount() == total());
        return a;
    }

    private static GoodsAdapter adapter(GoodListActivity a) {
        return (GoodsAdapter) Merchant.list(a.goodsRv).getAdapter();
    }

    /** The ids shown on the first page, and those the server lists first for this sort code. */
    private static String shown(GoodListActivity a) {
        StringBuilder sb = new StringBuilder();
        // Stops at ten so only the first page is compared with server(), or earlier if the adapter
        // holds fewer items.
        for (int i = 0; i < Math.min(10, adapter(a).getCount()); i++) sb.append(adapter(a).getItem(i).getId()).append(',');
        return sb.toString();
    }

    private static String server(String state) {
        StringBuilder sb = new StringBuilder();
        // Asks for page 1 with state as the sort code and joins the ids in the same comma-ended
        // form as shown(), so the two strings compare directly.
        for (JsonElement g : Shoppers.call("fsgood/findAll", 0, "twoclassid", CLASS, "state", state, "currentPage", 1,
                "roleid", 1).getAsJsonObject().getAsJsonArray("data")) sb.append(g.getAsJsonObject().get("id").getAsInt()).append(',');
        return sb.toString();
    }

    private static int total() {
        // No state is sent, so the count covers the whole category whatever sort tab is active.
        return Shoppers.call("fsgood/findAll", 0, "twoclassid", CLASS, "currentPage", 1).getAsJsonObject().get("totalSize").getAsInt();
    }

    @Test
    public void listsTheClassPageByPageAndOpensAGood() {
        GoodListActivity a = open();
        assertEquals("厨房电器", a.title.getText().toString());
        Shoppers.click(Merchant.row(a.goodsRv, 0));
        assertEquals(HtmlUrl.HTML_PRODUCT_DETAIL + adapter(a).getItem(0).getId() + "&roleid=1",
                shadowOf(a).getNextStartedActivity().getStringExtra("html_url"));
        Shoppers.click(a.tvRight);
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMerchantEditsAGoodOfTheList() {
        Shoppers.login(merchant, true);
        // Unlike open(), no name extra is passed and only a non-empty list is awaited, since just
        // the first row is used.
        GoodListActivity a = Robolectric.buildActivity(GoodListActivity.class, new Intent().putExtra("id", CLASS)).setup().get();
        TestSupport.await(() -> adapter(a).getCount() > 0);
        Shoppers.click(Merchant.row(a.goodsRv, 0).findViewById(R.id.update_button));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodUdDeTwoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(adapter(a).getItem(0).getId(), edit.getIntExtra("id", 0));
    }

    /** Waits for the first page in this order and the next page after it (a tap before that races it). */
    private static void sorted(GoodListActivity a, String state) {
        TestSupport.await(() -> shown(a).equals(server(state)) && adapter(a).getCount() == total());
    }

    @Test
    public void sortTabsSendTheirCodes() {
        GoodListActivity a = open();
        // The tabs must send these codes: xl gives 2, jg gives 4, a second jg tap gives 3, and zh
        // returns to 0.
        assertEquals(server("0"), shown(a));
        Shoppers.click(a.xl);
        sorted(a, "2");
        Shoppers.click(a.jg);
        sorted(a, "4");
        Shoppers.click(a.jg);
        sorted(a, "3");
        Shoppers.click(a.zh);
        sorted(a, "0");
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        GoodListActivity a = open();
        // An updateOne without an id adds a new good to CLASS after the list has loaded, so only
        // the refresh can bring it in.
        Shoppers.call("fsgood/updateOne", merchant, "name", "新到电器", "fsgoodmoney", 5, "stock", 1, "twoclassid", CLASS);
        Shoppers.pullToRefresh(a.goodsRv);
        TestSupport.await(() -> "新到电器".equals(adapter(a).getItem(0).getName()));
    }
}
