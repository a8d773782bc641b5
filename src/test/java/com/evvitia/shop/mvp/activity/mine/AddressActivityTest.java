/*
 * Tests the address list screen for a buyer whose two addresses are created fresh on the server
 * before each test. The "type" extra chooses the mode: 0 manages the list, and 1 returns the
 * tapped address to the caller. Helpers find rows and their controls by the "收件人：" text, and
 * status() reads an address's status straight from the server so that changes made through the
 * screen can be checked.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvitia.shop.R;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evvitia.shop.Shoppers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    /**
     * Server ids of the buyer and of its two addresses, renewed before each test.
     */
    private int buyer, home, work;
    private AddressActivity activity;
    private View root;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** A buyer with a default address 家 and another one 公司. */
    @Before
    public void addresses() {
        buyer = register(1);
        // 家 is created with status 1 and 公司 with status 0, so 家 starts as the default.
        home = address(buyer, "家", 1);
        work = address(buyer, "公司", 0);
        login(buyer, false);
    }

    private void open(int type) {
        activity = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("type", type)).setup().get();
        root = activity.getWindow().getDecorView();
        // The list loads asynchronously; waiting for the 公司 row makes sure rows exist before a
        // test looks for them.
        TestSupport.await(() -> find(root, "收件人：公司") != null);
    }

    private View in(String name, int id) {
        // Uses Shoppers.near to find the control with this id beside the row labelled "收件人：" plus
        // the name.
        return near(find(root, "收件人：" + name), id);
    }

    /** The list row that shows this text. */
    private View row(String name) {
        View v = find(root, "收件人：" + name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private int status(int id) {
        for (JsonElement a : call("fsaddress/findAll", buyer).getAsJsonArray()) {
            if (a.getAsJsonObject().get("id").getAsInt() == id) return a.getAsJsonObject().get("status").getAsInt();
        }
        // An id the server no longer lists gives -1, which is how a deleted address is recognised.
        return -1;
    }

    @Test
    public void listsTheAddresses() {
        open(0);
        assertNotNull(find(root, "收件人：家"));
        assertNotNull(find(root, "寄件地址：浙江省杭州市西湖区文三路1号"));
        click(row("家"));
        // In mode 0 tapping a row does not finish the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void picksAnAddress() {
        open(1);
        click(row("公司"));
        assertTrue(activity.isFinishing());
        // In mode 1 the tap finishes with result code 1 and the tapped AddressBean in the
        // "addressInfo" extra.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("公司", ((AddressBean) shadowOf(activity).getResultIntent().getSerializableExtra("addressInfo")).getName());
    }

    @Test
    public void setsTheDefault() {
        open(0);
        click(in("公司", R.id.address_manager_item_default_tv));
        TestSupport.await(() -> status(work) == 1);
        // Making 公司 the default also clears the status of the former default 家 on the server.
        assertEquals(0, status(home));
        TestSupport.await(() -> activity.findViewById(R.id.parentview).getVisibility() == View.GONE);
    }

    @Test
    public void deletesAfterTheConfirm() {
        open(0);
        click(in("家", R.id.address_manager_item_delete));
        // The delete control only opens a dialog; the address goes only after tv_confirm is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById(com.lorbenex.shop.R.id.tv_confirm).performClick();
        TestSupport.await(() -> find(root, "收件人：家") == null);
        assertEquals(-1, status(home));
        assertNotNull(find(root, "收件人：公司"));
    }

    @Test
    public void editOpensTheForm() {
        open(0);
        click(in("公司", R.id.address_manager_item_editor));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), next.getComponent().getClassName());
        // The edit form receives both the address id and the whole bean as extras.
        assertEquals(work, next.getIntExtra("id", 0));
        assertEquals("公司", ((AddressBean) next.getSerializableExtra("bean")).getName());
    }

    @Test
    public void addOpensTheWebForm() {
        open(0);
        click(activity.findViewById(R.id.add_address));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        // Adding goes through a web page whose URL carries the buyer's id as its token parameter.
        assertTrue(next.getStringExtra("html_url").endsWith("address.html?token=" + buyer));
    }
}
