/*
 * Robolectric tests for checking out a whole cart that spans two shops. Before each test, a new
 * buyer has two goods from shop a and one from shop b in the cart, plus a default address.
 * GoodPayActivity is then opened with the cart exactly as fsshopping/findAll returns it. The tests
 * check per-shop subtotals and remarks, one order per shop, and an emptied cart after paying. They
 * also check that a passed address is used when there is no default, and that leaving asks for
 * confirmation first.
 */
package com.evvitia.shop.mvp.activity.good;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitia.shop.R;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.bean.ShopCartBean;
import com.google.gson.JsonElement;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.evvitia.shop.Shoppers.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GoodPayActivityTest {
    private static int n;
    private String a, b;
    private int buyer, home;
    private ArrayList<ShopCartBean.DataBean> cart;
    private GoodPayActivity activity;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** The whole cart of a buyer with a default address: 2 x 10.5 from shop a, 1 x 3 from shop b. */
    @Before
    public void open() {
        a = "结算甲" + ++n;
        b = "结算乙" + n;
        // Each shop has a single good: ga costs 10.5 and gb costs 3.
        int ga = goods(shop(a, 10.5))[0], gb = goods(shop(b, 3))[0];
        buyer = register(1);
        call("fsshopping/saveOne", buyer, "fsgoodid", ga, "count", 2);
        // No count is sent for gb; the expected 24.00 total relies on it being one.
        call("fsshopping/saveOne", buyer, "fsgoodid", gb);
        home = address(buyer, "收货人", 1);
        login(buyer, false);
        // Copied into an ArrayList so the Intent can take it through the Serializable putExtra
        // overload.
        cart = new ArrayList<>(parse(call("fsshopping/findAll", buyer, "currentPage", 1), ShopCartBean.class).getData());
        activity = Robolectric.buildActivity(GoodPayActivity.class, new Intent().putExtra("bean", cart)).setup().get();
        settle();
    }

    @Test
    public void showsTheShopsAndTotalThenOrdersWithRemarks() {
        TestSupport.await(() -> "收货人".equals(((TextView) activity.findViewById(R.id.list_name)).getText().toString()));
        // 2 x 10.5 + 1 x 3 = 24.00.
        assertEquals("￥24.00", ((TextView) activity.findViewById(R.id.pay_price)).getText().toString());
        assertNotNull(find(activity.getWindow().getDecorView(), b + "货0"));
        // Only shop a's block is read here: 2 x 10.5 = 21.00.
        assertEquals("￥21.00", ((TextView) near(find(activity.getWindow().getDecorView(), a), R.id.shops_price)).getText().toString());
        ((EditText) near(find(activity.getWindow().getDecorView(), a), R.id.remark)).setText("少放辣");
        // Shop b's remark is typed and then cleared, so only its final empty value may reach the
        // order.
        EditText cleared = (EditText) near(find(activity.getWindow().getDecorView(), b), R.id.remark);
        cleared.setText("多放冰");
        cleared.setText("");
        click(activity.findViewById(R.id.ture_pay));
        TestSupport.await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        JsonElement orders = call("fsorder/findAll", buyer, "roleid", 1, "status", 1, "currentPage", 1).getAsJsonObject().get("fsorderVoList");
        // One order for each shop.
        assertEquals(2, orders.getAsJsonArray().size());
        assertTrue(orders.toString().contains("少放辣"));
        assertFalse(orders.toString().contains("多放冰"));
        // Shop a's order carries its own subtotal of 21, not the cart total.
        assertTrue(orders.toString().contains("\"money\":21"));
        assertEquals(0, parse(call("fsshopping/findAll", buyer, "currentPage", 1), ShopCartBean.class).getData().size());
    }

    @Test
    public void ordersToThePassedAddressWhenThereIsNoDefault() {
        address(buyer, "另一人", 0);
        // With the default deleted, the new address is the only one left and is the first that
        // findAll returns.
        call("fsaddress/deleteOne", buyer, "id", home);
        AddressBean given = parse(call("fsaddress/findAll", buyer).getAsJsonArray().get(0), AddressBean.class);
        // requests run on the spot, so the (empty) default-address answer is in before the tap
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            activity = Robolectric.buildActivity(GoodPayActivity.class, new Intent().putExtra("bean", cart).putExtra("addressInfo", given)).setup().get();
        } finally {
            RxJavaPlugins.reset();
        }
        settle();
        assertEquals("另一人", ((TextView) activity.findViewById(R.id.list_name)).getText().toString());
        click(activity.findViewById(R.id.ture_pay));
        TestSupport.await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(call("fsorder/findAll", buyer, "roleid", 1, "status", 1, "currentPage", 1).toString().contains("另一人"));
    }

    @Test
    public void asksBeforeLeaving() {
        // Back does not finish at once; the confirm dialog has to be answered first.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认要放弃购买这些产品吗？"));
        ShadowDialog.getLatestDialog().findViewById(com.lorbenex.shop.R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
