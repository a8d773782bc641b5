/*
 * Robolectric tests of a merchant's goods list: paging, the empty case, and each row's open, edit
 * and delete actions. Each test calls open(), which gives a new phone a shop with the requested
 * number of goods, builds the activity and waits for the adapter to fill. The goods helper reads
 * the RecyclerArrayAdapter behind Merchant.list of the recycler view, and the tests check its
 * items against the server's ids and names.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.good.GoodUdDeTwoActivity;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyGoodListActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private MyGoodListActivity open(String phone, int goods) {
        // Every test passes its own phone, so its list holds only the goods made here.
        Merchant.goods(Merchant.withShop(phone, "店" + phone), "锤子", goods);
        SPStorage.setIsFirstStart(true);
        MyGoodListActivity activity = Robolectric.buildActivity(MyGoodListActivity.class).setup().get();
        // With zero goods the list never fills, so the goods == 0 term ends the wait at once
        // instead of waiting for data that never comes.
        TestSupport.await(() -> !goods(activity).getAllData().isEmpty() || goods == 0);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerArrayAdapter<GoodBean.DataBean> goods(MyGoodListActivity activity) {
        return (RecyclerArrayAdapter<GoodBean.DataBean>) Merchant.list(activity.goodsRv).getAdapter();
    }

    @Test
    public void listsMyGoodsAndTheNextPageWhenTheEndShows() {
        MyGoodListActivity activity = open("13900070101", 12);
        // The first page holds 10 of the 12. The await below gets the last 2 once the end of the
        // list shows, and row 11 is then expected to be the good named 锤子1.
        assertEquals(10, goods(activity).getCount());
        TestSupport.await(() -> goods(activity).getCount() == 12);
        assertEquals("锤子1", goods(activity).getItem(11).getName());
    }

    @Test
    public void anEmptyListAsksTheServerOnce() {
        // CALLS is read before opening, so the count below covers only the calls this screen makes
        // and not those of earlier tests.
        int before = Merchant.CALLS.get();
        MyGoodListActivity activity = open("13900070102", 0);
        TestSupport.await(() -> Merchant.CALLS.get() > before);
        // Idling the main looper for 500 ms lets any delayed request be posted. The await that
        // follows gives it a chance to run before the count is checked, so a second call would be
        // caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestSupport.await(() -> true);
        assertEquals(before + 1, Merchant.CALLS.get());
        assertTrue(Merchant.texts(activity.goodsRv).contains("暂无数据"));
    }

    @Test
    public void opensAGoodInItsPage() {
        MyGoodListActivity activity = open("13900070103", 1);
        Merchant.row(activity.goodsRv, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // The product URL is the detail prefix, then the good's id, then &roleid=2; for an id of 7
        // the extra is HTML_PRODUCT_DETAIL + "7&roleid=2".
        assertEquals(HtmlUrl.HTML_PRODUCT_DETAIL + goods(activity).getItem(0).getId() + "&roleid=2", page.getStringExtra("html_url"));
    }

    @Test
    public void editsAGood() {
        MyGoodListActivity activity = open("13900070104", 1);
        Merchant.row(activity.goodsRv, 0).findViewById(R.id.update_button).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodUdDeTwoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(goods(activity).getItem(0).getId(), edit.getIntExtra("id", 0));
    }

    @Test
    public void deletesAGoodAfterTheConfirm() {
        // Two goods, so that after row 0 is deleted one row is left, and it is expected to be 锤子1.
        MyGoodListActivity activity = open("13900070105", 2);
        Merchant.row(activity.goodsRv, 0).findViewById(R.id.delete_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.lorbenex.shop.R.id.tv_confirm).performClick();
        TestSupport.await(() -> goods(activity).getCount() == 1);
        assertEquals("锤子1", goods(activity).getItem(0).getName());
    }
}
