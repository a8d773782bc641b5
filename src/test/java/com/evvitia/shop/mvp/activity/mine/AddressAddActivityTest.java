/*
 * Tests the add/edit address form for a buyer registered and logged in fresh before each test.
 * Started with no extras it adds an address; given "id" and "bean" extras it edits that address.
 * The tests check the titles, the city picker, the saved server record, and the validation that
 * keeps an invalid form from being sent.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvitia.shop.R;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.evvitia.shop.Shoppers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressAddActivityTest {
    private int buyer;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    @Before
    public void buyer() {
        buyer = register(1);
        login(buyer, false);
    }

    /**
     * Fills only name, phone and street, leaving the city field to the picker or the test.
     */
    private static void fill(AddressAddActivity activity, String name, String phone, String address) {
        ((TextView) activity.findViewById(R.id.username)).setText(name);
        ((TextView) activity.findViewById(R.id.phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.address)).setText(address);
    }

    private JsonElement only() {
        // Asserts exactly one address first, so a test fails here if a save added a record instead
        // of updating one.
        assertEquals(1, call("fsaddress/findAll", buyer).getAsJsonArray().size());
        return call("fsaddress/findAll", buyer).getAsJsonArray().get(0);
    }

    @Test
    public void addsAnAddressWithTheCityPicker() {
        AddressAddActivity activity = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        assertEquals("添加地址", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        fill(activity, "小张", "13912345678", "长江路5号");
        click(activity.findViewById(R.id.city));
        // The city picker is a PopupWindow, taken from the application shadow as the latest one
        // shown.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without scrolling keeps the picker's initial choice, which gives "上海上海市宝山区"
        // in the city field and 宝山区 as the saved district.
        click(find(picker.getContentView(), "确定"));
        assertEquals("上海上海市宝山区", ((TextView) activity.findViewById(R.id.city)).getText().toString());
        // rb_check is ticked here, and the saved status of 1 below is checked against it.
        click(activity.findViewById(R.id.rb_check));
        click(activity.findViewById(R.id.btn_add));
        TestSupport.await(() -> "添加地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        AddressBean saved = parse(only(), AddressBean.class);
        assertEquals("小张", saved.getName());
        assertEquals("宝山区", saved.getDistrict());
        assertEquals(1, saved.getStatus());
    }

    @Test
    public void editsAnAddress() {
        int id = address(buyer, "老李", 0);
        // Passing both extras switches the form to edit mode, so it shows "修改地址" and is prefilled
        // from the bean.
        Intent intent = new Intent().putExtra("id", id).putExtra("bean", parse(only(), AddressBean.class));
        AddressAddActivity activity = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
        assertEquals("修改地址", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The city field is prefilled with the saved address's province, city and district.
        assertEquals("浙江省杭州市西湖区", ((TextView) activity.findViewById(R.id.city)).getText().toString());
        ((TextView) activity.findViewById(R.id.username)).setText("老王");
        click(activity.findViewById(R.id.btn_add));
        TestSupport.await(() -> "修改地址成功".equals(ShadowToast.getTextOfLatestToast()));
        AddressBean saved = parse(only(), AddressBean.class);
        assertEquals("老王", saved.getName());
        // The city kept its prefilled value, because only the name was edited.
        assertEquals("杭州市", saved.getCity());
    }

    @Test
    public void refusesAnIncompleteFormOrAWrongPhone() {
        AddressAddActivity activity = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        fill(activity, "小张", "123", "长江路5号");
        // The city field is still empty, so the completeness check fires before the phone check.
        click(activity.findViewById(R.id.btn_add));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.city)).setText("上海上海市宝山区");
        click(activity.findViewById(R.id.btn_add));
        // With every field filled, "123" now fails the phone format check.
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server, so the buyer still has no addresses.
        assertEquals(0, call("fsaddress/findAll", buyer).getAsJsonArray().size());
    }
}
