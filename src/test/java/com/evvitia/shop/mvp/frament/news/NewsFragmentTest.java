/*
 * Robolectric tests of the new-goods tab. A shop with eleven goods, all flagged new on the server,
 * is created once for the class. Each test shows the tab in a new host and waits for its adapter
 * to fill. It then compares the shown ids with every page the server returns, checks the addresses
 * opened for a buyer, or checks the edit button for the owning merchant.
 */
package com.evvitia.shop.mvp.frament.news;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.Shoppers;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.good.GoodUdDeTwoActivity;
import com.evvitia.shop.mvp.activity.mine.Merchant;
import com.evvitia.shop.mvp.adapter.good.GoodsAdapter;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.google.gson.JsonElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private static int merchant;
    private FragmentActivity host;

    @BeforeClass
    public static void up() {
        TestSupport.server();
        // shop() returns a value used both as the merchant's token for server calls and later for
        // logging in.
        merchant = Shoppers.shop("新品店", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
        for (int id : Shoppers.goods(merchant)) Shoppers.call("fsgood/updateOne", merchant, "id", id, "isnew", 1);
    }

    private GoodsAdapter show() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment news = NewsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        GoodsAdapter adapter = (GoodsAdapter) Merchant.list(news.goodsRv).getAdapter();
        // Waits only for the first page; the test that needs later pages awaits them itself.
        TestSupport.await(() -> adapter.getCount() > 0);
        return adapter;
    }

    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    /** All new goods the server lists for a buyer, page after page. */
    private static Set<Integer> serverNew() {
        Set<Integer> ids = new TreeSet<>();
        // Requests pages 1, 2, 3 and so on until a page adds no unseen id, which ends the loop on
        // an empty page or a repeated one.
        for (int page = 1; ; page++) {
            int before = ids.size();
            for (JsonElement g : Shoppers.call("fsgood/findByisnew", 0, "currentPage", page).getAsJsonObject().getAsJsonArray("data")) {
                ids.add(g.getAsJsonObject().get("id").getAsInt());
            }
            if (ids.size() == before) return ids;
        }
    }

    @Test
    public void showsTheNewGoodsPageByPage() {
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        GoodsAdapter adapter = show();
        // The TreeSet makes the comparison ignore order and duplicates.
        Set<Integer> expected = serverNew();
        // Polls until the adapter holds at least as many goods as the server listed, looking the
        // list up again on each poll.
        TestSupport.await(() -> {
            Merchant.list(host.findViewById(R.id.goods_rv));
            return adapter.getCount() >= expected.size();
        });
        Set<Integer> shown = new TreeSet<>();
        for (GoodBean.DataBean g : adapter.getAllData()) shown.add(g.getId());
        assertEquals(expected, shown);
        assertEquals("新品", ((android.widget.TextView) host.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void opensAGoodAndTheSearchPage() {
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        GoodsAdapter adapter = show();
        Shoppers.click(Merchant.row(host.findViewById(R.id.goods_rv), 0));
        // For a buyer, the detail and search addresses carry roleid=1.
        assertEquals(HtmlUrl.HTML_PRODUCT_DETAIL + adapter.getItem(0).getId() + "&roleid=1", next().getStringExtra("html_url"));
        Shoppers.click(host.findViewById(R.id.tv_right));
        assertEquals(HtmlUrl.HTML_SEARCH + "?roleid=1", next().getStringExtra("html_url"));
    }

    @Test
    public void aMerchantEditsItsOwnNewGoods() {
        // Logged in as the shop's owner, the first row shows an edit button that opens the edit
        // screen with that good's id.
        Shoppers.login(merchant, true);
        GoodsAdapter adapter = show();
        View edit = Merchant.row(host.findViewById(R.id.goods_rv), 0).findViewById(R.id.update_button);
        assertEquals(View.VISIBLE, edit.getVisibility());
        Shoppers.click(edit);
        Intent intent = next();
        assertEquals(GoodUdDeTwoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(adapter.getItem(0).getId(), intent.getIntExtra("id", 0));
    }
}
