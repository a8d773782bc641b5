/*
 * Robolectric tests for buying a single good. Before each test a fresh shop gets one good at 59.9
 * and a fresh buyer logs in. GoodOnePayActivity is then opened with that good's detail, a quantity
 * of 3 and an optional address. After the pay tap, the tests check the toast, the next page and
 * the order stored on the server. The tests differ only in where the delivery address comes from:
 * the buyer's default, the address page's result, the Intent extra, or nowhere.
 */
package com.evvitia.shop.mvp.activity.good;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evvitia.shop.R;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.bean.GoodDetailBean;
import com.evvitia.shop.mvp.bean.OrderBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.google.gson.JsonElement;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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
public class GoodOnePayActivityTest {
    private static int n;
    private int buyer, good;
    private GoodOnePayActivity activity;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** Three of a good at 59.9 from a new shop, for a new buyer. */
    @Before
    public void buyer() {
        good = goods(shop("单买店" + ++n, 59.9))[0];
        buyer = register(1);
        login(buyer, false);
    }

    private void open() {
        open(null);
    }

    private void open(AddressBean address) {
        // The good is fetched as this buyer sees it and passed parsed into a GoodDetailBean; a
        // null address means none is handed in.
        Intent intent = new Intent().putExtra("bean", parse(call("fsgood/findOne", buyer, "id", good), GoodDetailBean.class))
                .putExtra(GoodOnePayActivity.goods_count, 3).putExtra("addressInfo", address);
        activity = Robolectric.buildActivity(GoodOnePayActivity.class, intent).setup().get();
        settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonElement orders() {
        // The buyer's status-0 orders; refusesToOrderWithoutAnAddress expects this list to be
        // empty.
        return call("fsorder/findAll", buyer, "roleid", 1, "status", 0, "currentPage", 1).getAsJsonObject().get("fsorderVoList");
    }

    @Test
    public void showsTheGoodAndDefaultAddressThenOrders() {
        // The flag 1 makes this the default address, which the page loads by itself, hence the
        // await below.
        address(buyer, "默认人", 1);
        open();
        TestSupport.await(() -> "默认人".equals(text(R.id.list_name)));
        assertEquals("单买店" + n + "货0", text(R.id.tv_name));
        assertEquals("x3", text(R.id.tv_cancle));
        // 3 x 59.9 = 179.70, shown with two decimals in both the total and the subtotal.
        assertEquals("合计：￥179.70", text(R.id.pay_price));
        assertEquals("小计：￥179.70", text(R.id.shops_price));
        ((TextView) activity.findViewById(R.id.remark)).setText("放门口");
        click(activity.findViewById(R.id.ture_pay));
        TestSupport.await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        // The order page URL carries the buyer's id as token, followed by roleid=1.
        assertTrue(next.getStringExtra("html_url").contains("order.html?token=" + buyer + "&roleid=1"));
        OrderBean.FsorderVoListBean order = parse(orders().getAsJsonArray().get(0), OrderBean.FsorderVoListBean.class);
        assertEquals(3, order.getFsgoodVoList().get(0).getCount());
        // Money is a double, so 179.7 is compared within 0.001.
        assertEquals(179.7, order.getFsorder().getMoney(), 0.001);
        assertTrue(orders().toString().contains("放门口"));
    }

    @Test
    public void ordersToTheAddressChosenOnThePage() {
        // Not a default (flag 0), so the page can only learn of this address from the address
        // page's result.
        int other = address(buyer, "另一人", 0);
        open();
        click(activity.findViewById(R.id.add_address));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertTrue(page.getStringExtra("html_url").contains("address.html?token=" + buyer + "&from=2"));
        AddressBean chosen = null;
        // Picks the new address out of all of the buyer's addresses by id, to hand it back as the
        // chosen one.
        for (JsonElement a : call("fsaddress/findAll", buyer).getAsJsonArray()) {
            if (a.getAsJsonObject().get("id").getAsInt() == other) chosen = parse(a, AddressBean.class);
        }
        // Acts as the address page finishing with RESULT_OK and the chosen address under
        // addressInfo.
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("addressInfo", chosen));
        assertEquals("另一人", text(R.id.list_name));
        assertEquals("浙江省杭州市西湖区文三路1号", text(R.id.list_address));
        click(activity.findViewById(R.id.ture_pay));
        TestSupport.await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders().toString().contains("另一人"));
    }

    @Test
    public void ordersToThePassedAddressWhenThereIsNoDefault() {
        address(buyer, "另一人", 0);
        AddressBean given = parse(call("fsaddress/findAll", buyer).getAsJsonArray().get(0), AddressBean.class);
        // requests run on the spot, so the (empty) default-address answer is in before the tap
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            open(given);
        } finally {
            // Reset in finally so later tests get the normal io scheduler even if building the
            // activity throws.
            RxJavaPlugins.reset();
        }
        // The passed address stays on screen even though the default-address request came back
        // empty.
        assertEquals("另一人", text(R.id.list_name));
        click(activity.findViewById(R.id.ture_pay));
        TestSupport.await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders().toString().contains("另一人"));
    }

    @Test
    public void refusesToOrderWithoutAnAddress() {
        open();
        click(activity.findViewById(R.id.ture_pay));
        // No await is used, because the refusal comes on the tap itself and no order reaches the
        // server.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders().getAsJsonArray().size());
    }
}
