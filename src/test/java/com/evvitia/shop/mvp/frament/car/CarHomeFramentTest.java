/*
 * Robolectric tests of the cart tab, run against the test server started once for the class.
 * Before each test, a buyer's cart is filled through the server with two lines from one shop and
 * one line from another. The fragment is then shown in a fresh host activity, and the setup waits
 * for the list to load. The tests tap lines, shop checks, check-all, the quantity buttons and the
 * bottom button. They then check the shown total, the server's stored cart and the intent that
 * checkout starts.
 */
package com.evvitia.shop.mvp.frament.car;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.good.GoodPayActivity;
import com.evvitia.shop.mvp.bean.ShopCartBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.evvitia.shop.Shoppers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CarHomeFramentTest {
    /**
     * Counts tests across the class, so the shop names of every test differ from those of earlier
     * tests on the same server.
     */
    private static int n;
    private String a, b;
    private int buyer;
    private AppCompatActivity host;
    private View root;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** A cart with two lines of shop a (59.9 x2, 12.5 x1) and one of shop b (8 x1), shown in a host. */
    @Before
    public void cart() {
        a = "甲店" + ++n;
        b = "乙店" + n;
        // The later assertions rely on ga[0] being shown as a + "货0" (59.9, quantity 2) and ga[1]
        // as a + "货1" (12.5, quantity 1).
        int[] ga = goods(shop(a, 59.9, 12.5)), gb = goods(shop(b, 8));
        buyer = register(1);
        call("fsshopping/saveOne", buyer, "fsgoodid", ga[0], "count", 2);
        call("fsshopping/saveOne", buyer, "fsgoodid", ga[1]);
        call("fsshopping/saveOne", buyer, "fsgoodid", gb[0]);
        login(buyer, false);
        show();
        // The last shop's line appearing shows that the cart request has answered, so no test taps
        // before the list exists.
        TestSupport.await(() -> find(root, b + "货0") != null);
    }

    /** A new cart tab in a new host. */
    private void show() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CarHomeFrament.newInstance()).commitNow();
        root = host.findViewById(android.R.id.content);
    }

    /**
     * Clicks the view with the given id that near() finds next to the view showing the text, such
     * as a line's check box or its quantity buttons.
     */
    private void tap(String text, int id) {
        click(near(find(root, text), id));
    }

    private String total() {
        return ((TextView) root.findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void listsCartByShop() {
        assertNotNull(find(root, a));
        assertNotNull(find(root, b));
        // The shop header and the goods list holding its lines share one row, which is how lines
        // are grouped by shop.
        assertEquals(find(root, a).getParent().getParent(), near(find(root, a + "货1"), R.id.goods_list).getParent());
        assertEquals("2", ((TextView) near(find(root, a + "货0"), R.id.tv_cancle)).getText().toString());
    }

    @Test
    public void pullToRefreshAfterLoggingInLoadsTheCart() throws Exception {
        // The tab is created with the first-use flag false, the state the log-out tests leave
        // behind. The session is restored only after the tab is shown, so the lines can come only
        // from the pull-to-refresh reload.
        SPStorage.setIsFirstUse(false);
        show();
        login(buyer, false);
        pullToRefresh(root);
        TestSupport.await(() -> find(root, b + "货0") != null);
    }

    @Test
    public void selectsLineShopAndAllWithTheTotal() {
        // Totals trace as 59.9 x 2 = 119.80, then plus shop b's 8 = 127.80; removing the a line
        // again leaves 8.00.
        tap(a + "货0", R.id.spot);
        assertEquals("￥119.80", total());
        tap(b, R.id.iv_shop_check);
        assertEquals("￥127.80", total());
        tap(a + "货0", R.id.spot);
        assertEquals("￥8.00", total());
        // all lines once, whatever was selected before
        click(root.findViewById(R.id.check_all));
        // 119.80 + 12.50 + 8.00 = 140.30; deselecting b's line next gives 140.30 - 8.00 = 132.30.
        assertEquals("￥140.30", total());
        tap(b + "货0", R.id.spot);
        assertEquals("￥132.30", total());
        // not everything is selected, so check-all selects all again
        click(root.findViewById(R.id.check_all));
        assertEquals("￥140.30", total());
        click(root.findViewById(R.id.check_all));
        // A check-all with everything already selected clears the selection, and the empty total
        // is shown without decimals.
        assertEquals("￥0", total());
    }

    @Test
    public void changesQuantityOfASelectedLine() {
        tap(a + "货0", R.id.spot);
        tap(a + "货0", R.id.add);
        // Raising the selected line to 3 gives 59.9 x 3 = 179.70; the total is awaited rather than
        // read at once, as it changes asynchronously.
        TestSupport.await(() -> "￥179.70".equals(total()));
        settle();
        assertEquals("3", ((TextView) near(find(root, a + "货0"), R.id.tv_cancle)).getText().toString());
        // The server's copy of the cart must hold the new count too, not only the screen.
        assertTrue(call("fsshopping/findAll", buyer, "currentPage", 1).toString().contains("\"count\":3"));
        tap(a + "货0", R.id.reduction);
        TestSupport.await(() -> "￥119.80".equals(total()));
    }

    @Test
    public void quantityStaysAtLeastOne() {
        tap(a + "货1", R.id.reduction);
        // The 12.5 line already has quantity 1, so lowering it shows a toast and leaves the count
        // at 1 with parentview hidden.
        assertEquals("数量不能低于1", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals("1", ((TextView) near(find(root, a + "货1"), R.id.tv_cancle)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.parentview).getVisibility());
    }

    @Test
    public void deletesTheSelectedLines() {
        // tv_right switches the bottom button into delete mode, as its label shows.
        click(root.findViewById(R.id.tv_right));
        assertEquals("删除", ((TextView) root.findViewById(R.id.tv_ok)).getText().toString());
        // Checking shop a selects both its lines, so both are deleted and only shop b's entry is
        // left in the server's cart.
        tap(a, R.id.iv_shop_check);
        click(root.findViewById(R.id.tv_ok));
        ShadowDialog.getLatestDialog().findViewById(com.lorbenex.shop.R.id.tv_confirm).performClick();
        TestSupport.await(() -> find(root, a + "货0") == null);
        assertNotNull(find(root, b + "货0"));
        assertEquals(1, parse(call("fsshopping/findAll", buyer, "currentPage", 1), ShopCartBean.class).getData().size());
    }

    /** With 15 shops the first page is full; the reload after a delete still replaces the list. */
    @Test
    public void deletesFromAFullFirstPage() {
        // Thirteen more one-good shops join the two from setup; the test waits for the last one
        // added to appear in a newly shown tab.
        for (int i = 0; i < 13; i++) call("fsshopping/saveOne", buyer, "fsgoodid", goods(shop("满页" + n + "_" + i, 1))[0]);
        String newest = "满页" + n + "_12";
        show();
        TestSupport.await(() -> find(root, newest) != null);
        click(root.findViewById(R.id.tv_right));
        tap(newest, R.id.iv_shop_check);
        click(root.findViewById(R.id.tv_ok));
        ShadowDialog.getLatestDialog().findViewById(com.lorbenex.shop.R.id.tv_confirm).performClick();
        TestSupport.await(() -> find(root, newest) == null);
        // A neighbouring shop still being shown proves the list after the delete holds the
        // remaining shops.
        assertNotNull(find(root, "满页" + n + "_11"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void checksOutTheSelectedLines() {
        // With nothing selected, the checkout button only shows a toast.
        click(root.findViewById(R.id.tv_ok));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        tap(a + "货1", R.id.spot);
        tap(b, R.id.iv_shop_check);
        click(root.findViewById(R.id.tv_ok));
        // The pay screen receives the selection as a serializable list with one entry per shop,
        // each holding only its checked lines.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodPayActivity.class.getName(), next.getComponent().getClassName());
        List<ShopCartBean.DataBean> bean = (List<ShopCartBean.DataBean>) next.getSerializableExtra("bean");
        assertEquals(2, bean.size());
        // The assertion does not rely on the order of the two entries, so it picks the index by
        // shop name.
        assertEquals(a + "货1", bean.get(bean.get(0).getFsgoodshops().getShopsname().equals(a) ? 0 : 1)
                .getFsshoppingList().get(0).getFsgood().getName());
        assertEquals(1, bean.get(0).getFsshoppingList().size());
        assertEquals(1, bean.get(1).getFsshoppingList().size());
    }
}
