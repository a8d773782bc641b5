/*
 * Tests the merchant bills list and the add-bill form against the test server. login() grants
 * media permissions and logs in, and filled() prepares a complete form with one photo picked and
 * uploaded. The list tests seed bills straight through fstempCost/insertOne, while the form tests
 * check its field checks in order, the upload, the send with result code 11, and the responses
 * when a send is refused.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.html.HtmlActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillsActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private static String login(String phone) {
        Merchant.allowMedia();
        // The token is returned as a string so it can be put into the request maps.
        return HtmlActivityTest.login(phone, 1).getToken() + "";
    }

    /** The form filled in, with a photo picked and uploaded. */
    private static AddBillsActivity filled(String phone) throws Exception {
        AddBillsActivity a = Robolectric.buildActivity(AddBillsActivity.class).setup().get();
        a.titleEdit.setText("一号小卖部");
        a.nameEdit.setText("张三");
        a.phoneEdit.setText(phone);
        a.addressEdit.setText("北街2号");
        // Picks with good_img and uploads with good_btn, returning only after the upload toast.
        Merchant.upload(a, R.id.good_img, R.id.good_btn);
        return a;
    }

    @Test
    public void listsMyBills() {
        String token = login("13900070201");
        // The bill is inserted directly on the server, so the screen should show it without the
        // form being used.
        TestSupport.post("fstempCost/insertOne", Merchant.map("token", token, "shopname", "东门店", "merchantname", "李四",
                "phonenum", "13900070299", "address", "东门1号", "recodeimg", "http://img/b.png"));
        BillsActivity a = Robolectric.buildActivity(BillsActivity.class).setup().get();
        TestSupport.await(() -> a.adapter.getItemCount() == 1);
        // Merchant.texts joins each visible TextView followed by "|", hence the trailing
        // separator.
        assertEquals("商家名称：东门店|老板姓名：李四|手机：13900070299|地址：东门1号|", Merchant.texts(Merchant.row(a.recycler, 0)));
    }

    @Test
    public void submitOpensTheFormAndItsResultReloads() {
        login("13900070202");
        BillsActivity a = Robolectric.buildActivity(BillsActivity.class).setup().get();
        // Waits for the first load to end, so the later count change can only come from the
        // reload.
        TestSupport.await(() -> !a.refresh.isRefreshing());
        Merchant.click(a.tvRight);
        Intent form = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddBillsActivity.class.getName(), form.getComponent().getClassName());
        TestSupport.post("fstempCost/insertOne", Merchant.map("token", SPStorage.getCurrentToken() + "", "shopname", "西门店"));
        // Result code 11 is the one the form sends after a send, and receiving it makes the list
        // reload and show the bill inserted meanwhile.
        shadowOf(a).receiveResult(form, 11, null);
        TestSupport.await(() -> a.adapter.getItemCount() == 1);
    }

    @Test
    public void picksAndUploadsThePhoto() throws Exception {
        login("13900070203");
        AddBillsActivity a = filled("13900070203");
        // After the upload the overlay view parentview is hidden.
        assertEquals(View.GONE, a.parentview.getVisibility());
        // goodimage holds the uploaded file's URL, under the server's "/upload/" path.
        assertTrue(a.goodimage, a.goodimage.startsWith(TestSupport.server().getBaseUrl() + "/upload/"));
    }

    @Test
    public void sendsTheBill() throws Exception {
        String token = login("13900070204");
        AddBillsActivity a = filled("13900070204");
        Merchant.click(a.findViewById(R.id.confirm_tv));
        TestSupport.await(a::isFinishing);
        // A successful send finishes the form with result code 11, which the list screen reacts
        // to.
        assertEquals(11, shadowOf(a).getResultCode());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The stored recodeimg equals the uploaded URL, so the bill was sent with the uploaded
        // image.
        assertEquals(a.goodimage, TestSupport.post("fstempCost/findAll", Merchant.map("token", token))
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("recodeimg").getAsString());
    }

    @Test
    public void aPhotoPickedAfterTheUploadIsNeededUploadedToo() throws Exception {
        login("13900070207");
        AddBillsActivity a = filled("13900070207");
        Merchant.click(a.goodImg);
        // Picking again replaces the uploaded photo with one that has not been uploaded, so the
        // form asks for a photo again.
        Merchant.pick(a, "other");
        Merchant.click(a.findViewById(R.id.confirm_tv));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // No result was set, because nothing was sent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void eachFieldAndTheUploadedPhotoAreNeeded() {
        login("13900070205");
        AddBillsActivity a = Robolectric.buildActivity(AddBillsActivity.class).setup().get();
        View send = a.findViewById(R.id.confirm_tv);
        String[] asked = {"请填写商家名称", "请填写老板姓名", "请填写手机号", "请填写地址", "请选择图片"};
        android.widget.EditText[] fields = {a.titleEdit, a.nameEdit, a.phoneEdit, a.addressEdit};
        for (int i = 0; i < asked.length; i++) {
            Merchant.click(send);
            assertEquals(asked[i], ShadowToast.getTextOfLatestToast());
            // Each click fixes the field that was just reported, so five clicks walk the checks in
            // order; "  x " still has text once trimmed and passes, leaving the missing photo
            // last.
            if (i < fields.length) fields[i].setText("  x ");
        }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void aRefusedSendSaysWhy() throws Exception {
        login("13900070206");
        AddBillsActivity a = filled("13900070206");
        // Token 1 is not a valid session, so the server refuses the send.
        SPStorage.setCurrentToken(1);
        Merchant.click(a.findViewById(R.id.confirm_tv));
        TestSupport.await(() -> "登录失效！".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the overlay is hidden again.
        assertEquals(View.GONE, a.parentview.getVisibility());
    }
}
