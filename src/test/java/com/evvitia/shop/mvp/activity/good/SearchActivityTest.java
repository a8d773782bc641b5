/*
 * Robolectric tests for SearchActivity. Each test types a keyword into con_edit, fires the IME
 * search action and waits until a.line is visible before reading the GoodsAdapter. The keywords
 * are the names of shops made for these tests, so the matching goods are known in advance. There
 * are twelve goods for paging, three priced 5, 30 and 12 for sorting, and one for the merchant
 * edit.
 */
package com.evvitia.shop.mvp.activity.good;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.Shoppers;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.mine.Merchant;
import com.evvitia.shop.mvp.adapter.good.GoodsAdapter;
import com.evvitia.shop.mvp.bean.GoodBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
        // Twelve goods: a first page of ten plus two more.
        Shoppers.shop("检索翻页", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        Shoppers.shop("检索排序", 5, 30, 12);
    }

    private static SearchActivity search(String name) {
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.con_edit.setText(name);
        a.con_edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> a.line.getVisibility() == View.VISIBLE);
        return a;
    }

    private static GoodBean.DataBean item(SearchActivity a, int position) {
        return ((GoodsAdapter) Merchant.list(a.goods_rv).getAdapter()).getItem(position);
    }

    private static String prices(SearchActivity a) {
        StringBuilder sb = new StringBuilder();
        // Reads only the first three results' prices, so it needs at least three results.
        for (int i = 0; i < 3; i++) sb.append(item(a, i).getFsgoodmoney()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void findsByKeywordPageByPageAndOpensAResult() {
        SearchActivity a = search("检索翻页");
        GoodsAdapter adapter = (GoodsAdapter) Merchant.list(a.goods_rv).getAdapter();
        // Right after the search only the first page of ten is there; the second page arrives
        // later.
        assertEquals(10, adapter.getCount());
        TestSupport.await(() -> adapter.getCount() == 12);
        Shoppers.settle();
        // After another pass through Merchant.list and settling, the list must still hold exactly
        // twelve distinct goods, with no page added twice.
        Merchant.list(a.goods_rv);
        Shoppers.settle();
        Set<Integer> ids = new HashSet<>();
        for (GoodBean.DataBean g : adapter.getAllData()) ids.add(g.getId());
        assertEquals(12, ids.size());
        assertEquals(12, adapter.getCount());
        Shoppers.click(Merchant.row(a.goods_rv, 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(item(a, 0).getId(), detail.getExtras().getInt("id"));
    }

    @Test
    public void aMerchantEditsAResult() {
        // A single good from a new shop, with that shop logged in, so its result row carries an
        // update button.
        Shoppers.login(Shoppers.shop("检索修改", 8), true);
        SearchActivity a = search("检索修改");
        Shoppers.click(Merchant.row(a.goods_rv, 0).findViewById(R.id.update_button));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodUdDeTwoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(item(a, 0).getId(), edit.getIntExtra("id", 0));
    }

    @Test
    public void priceTabSortsDownThenUp() {
        SearchActivity a = search("检索排序");
        // The default order is the server's own: 12, 30, 5.
        assertEquals("12.0 30.0 5.0", prices(a));
        // The first jg tap sorts prices downward, the second upward, and zh returns to the default
        // order.
        Shoppers.click(a.jg);
        TestSupport.await(() -> prices(a).equals("30.0 12.0 5.0"));
        Shoppers.click(a.jg);
        TestSupport.await(() -> prices(a).equals("5.0 12.0 30.0"));
        Shoppers.click(a.zh);
        TestSupport.await(() -> prices(a).equals("12.0 30.0 5.0"));
    }
}
