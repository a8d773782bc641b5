/*
 * Robolectric tests of the order detail screen, as seen by the buyer and by the merchant. order()
 * makes a new shop with one good and a buyer with an address, places a 2-item order, and reads its
 * id back from the buyer's list for status 0. open() logs in, starts the activity with that id and
 * waits until parentview is hidden. advance taps the status button and waits for the reloaded
 * status, so the tests can walk an order to shipped and done, or to cancelled.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvitia.shop.R;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.good.GoodDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.evvitia.shop.Shoppers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * Static for the same reason as in the list test: a new instance per test would restart an
     * instance counter.
     */
    private static int n;
    private String shop;
    private int merchant, buyer, good, order;
    private OrderDetailActivity activity;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** A buyer's order of 2 x 20 from a new shop, waiting to be shipped. */
    @Before
    public void order() {
        shop = "详情店" + ++n;
        merchant = shop(shop, 20);
        good = goods(merchant)[0];
        buyer = register(1);
        call("fsorder/saveOrderOne", buyer, "fsgoodid", good, "count", 2, "fsaddressid", address(buyer, "收货人", 1));
        // The id is taken from the first entry of fsorderVoList on page 1 for status 0; the buyer
        // was registered just above, so that list holds only this order.
        order = call("fsorder/findAll", buyer, "roleid", 1, "status", 0, "currentPage", 1).getAsJsonObject()
                .getAsJsonArray("fsorderVoList").get(0).getAsJsonObject().getAsJsonObject("fsorder").get("id").getAsInt();
    }

    private void open(int token, boolean merchant) {
        login(token, merchant);
        activity = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", order)).setup().get();
        // Waiting on visibility instead of a text also covers theShopWaitsForALoadedDetail, where
        // the load answers with an error and no order text ever appears.
        TestSupport.await(() -> activity.findViewById(R.id.parentview).getVisibility() == View.GONE);
        settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the status button and waits for the reloaded detail to show this status. */
    private void advance(String status) {
        click(activity.findViewById(R.id.update_status));
        // The status text alone is not enough; the test also waits for parentview to be hidden
        // again, so the button checked next belongs to the finished reload.
        TestSupport.await(() -> status.equals(text(R.id.order_status)) && activity.findViewById(R.id.parentview).getVisibility() == View.GONE);
    }

    @Test
    public void showsTheOrder() {
        open(buyer, false);
        assertEquals("收货人", text(R.id.list_name));
        assertEquals("13912345678", text(R.id.list_phone));
        assertEquals("浙江省杭州市西湖区文三路1号", text(R.id.list_address));
        assertEquals(shop, text(R.id.tv_shop_name));
        assertEquals("待发货", text(R.id.order_status));
        // Two items at 20 give the total of 40.0.
        assertEquals("合计：￥40.0", text(R.id.order_price));
        assertTrue(text(R.id.order_no).startsWith("订单编号："));
        // The good's row shows its name and the count x2, both taken from the order made in
        // order().
        assertNotNull(find(activity.getWindow().getDecorView(), shop + "货0"));
        assertNotNull(find(activity.getWindow().getDecorView(), "x2"));
        assertEquals("取消订单", text(R.id.update_status));
    }

    @Test
    public void buyerCancels() {
        open(buyer, false);
        advance("已取消");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.update_status).getVisibility());
    }

    @Test
    public void merchantShipsThenCompletes() {
        open(merchant, true);
        assertEquals("确认发货", text(R.id.update_status));
        advance("已发货");
        assertEquals("确认完成", text(R.id.update_status));
        advance("已完成");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.update_status).getVisibility());
    }

    @Test
    public void buyerCannotChangeAShippedOrder() {
        // The merchant sets status 2 on the server directly; the buyer then opens an order that
        // shows as 已发货, with no button left to press.
        call("fsorder/updateStatus", merchant, "id", order, "status", 2);
        open(buyer, false);
        assertEquals("已发货", text(R.id.order_status));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.update_status).getVisibility());
    }

    @Test
    public void opensTheGoodAndTheShop() {
        open(buyer, false);
        click(near(find(activity.getWindow().getDecorView(), shop + "货0"), R.id.rela_good));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(good, next.getIntExtra("id", 0));
        click(activity.findViewById(R.id.shops_info));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopsActivity.class.getName(), next.getComponent().getClassName());
        // The expected shopid comes from the merchant's own shop through findOne with id 0, not
        // from anything the order screen shows.
        assertEquals(call("frs_fsgoodshops/findOne", merchant, "id", 0).getAsJsonObject().getAsJsonObject("fsgoodshops").get("id").getAsInt(),
                next.getIntExtra("shopid", 0));
    }

    @Test
    public void theShopWaitsForALoadedDetail() {
        // A newly registered buyer does not own the order, so the load is answered with 订单不存在 and
        // the detail stays empty.
        open(register(1), false);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.shops_info));
        // Null means the tap on shops_info started nothing, because no detail, and so no shop id,
        // was loaded.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
