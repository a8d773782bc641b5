/*
 * Exercises the shop-editing screen under Robolectric against the test server, with each test
 * using its own phone number so it gets a fresh merchant and shop. open() creates that merchant
 * and shop through Merchant, starts the activity and waits until the shop has been bound. saved()
 * taps save, checks the toast and result code, then reads the stored shop back from the server so
 * each test can compare what was sent. Place is a Robolectric Geocoder shadow that turns any
 * coordinates into one fixed address line.
 */
package com.evvitia.shop.mvp.activity.good;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.mine.Merchant;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopsUdDeActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /**
     * The phone number both logs in a new merchant and names its shop "店" plus the phone, so the
     * values that loadsMyShop expects follow from it.
     */
    private static ShopsUdDeActivity open(String phone) {
        // Media permissions are granted before the activity starts, because its image pickers ask
        // for them.
        Merchant.allowMedia();
        Merchant.withShop(phone, "店" + phone);
        ShopsUdDeActivity a = Robolectric.buildActivity(ShopsUdDeActivity.class).setup().get();
        // The shop arrives asynchronously, so a non-empty title shows that the fetched shop has
        // been written into the fields; reading them earlier would see empty text.
        TestSupport.await(() -> a.shop_title.getText().length() > 0);
        return a;
    }

    private static JsonObject saved(ShopsUdDeActivity a) {
        Merchant.click(a.findViewById(R.id.shop_btn));
        // Saving finishes the activity once the server has answered, so waiting on isFinishing
        // orders the toast and result checks after the reply.
        TestSupport.await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(a).getResultCode());
        // The token is turned into a string by appending "", and id "0" asks for the logged-in
        // merchant's own shop, the same lookup that Merchant.shopId uses.
        return TestSupport.post("frs_fsgoodshops/findOne", Merchant.map("token", SPStorage.getCurrentToken() + "", "id", "0"))
                .getAsJsonObject("data").getAsJsonObject("fsgoodshops");
    }

    @Test
    public void loadsMyShop() {
        ShopsUdDeActivity a = open("13900070601");
        // The fields are joined with "|" so one assertion shows them all; the fee was stored as
        // "8" by Merchant.withShop and the screen shows it as "8.0".
        assertEquals("店13900070601|8.0|13900070601|河西路1号|小店", a.shop_title.getText() + "|" + a.shopPrice.getText() + "|"
                + a.numberEdit.getText() + "|" + a.shop_address.getText() + "|" + a.detailEdit.getText());
        assertEquals("商铺信息修改", a.title.getText().toString());
    }

    /** A geocoder that knows one place. */
    @Implements(Geocoder.class)
    public static class Place {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address place = new Address(Locale.CHINA);
            place.setAddressLine(0, "文三路90号");
            return Collections.singletonList(place);
        }
    }

    @Test
    @Config(shadows = Place.class)
    public void locatesTheShop() {
        // The permission is granted and GPS is enabled before open(), so both already hold when
        // the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Context app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShopsUdDeActivity a = open("13900070602");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to listeners registered on the manager; the wait then
        // sees the shadow's address line appear in the address field.
        shadowOf(manager).simulateLocation(fix);
        TestSupport.await(() -> "文三路90号".contentEquals(a.shop_address.getText()));
        JsonObject shop = saved(a);
        // The saved latitude and longitude are the simulated 30.28 and 120.13, and the address is
        // the geocoded line, so the fix reached the saved shop unchanged.
        assertEquals("30.28|120.13|文三路90号", shop.get("shoplatitude").getAsString() + "|"
                + shop.get("shoplongitude").getAsString() + "|" + shop.get("address").getAsString());
    }

    @Test
    public void picksUploadsAndSavesTheFourImages() throws Exception {
        ShopsUdDeActivity a = open("13900070603");
        // Each pair holds an image view id and its upload button id, one pair per image slot.
        int[][] slots = {{R.id.good_img, R.id.good_btn}, {R.id.gooddetail_img, R.id.gooddetail_btn},
                {R.id.alipay_img, R.id.alipay_btn}, {R.id.wechat_img, R.id.wechat_btn}};
        // Merchant.upload taps the first id, answers the picker, then taps the second id and waits
        // for the "图片上传成功" toast, so the slots upload one after another.
        for (int[] slot : slots) Merchant.upload(a, slot[0], slot[1]);
        JsonObject shop = saved(a);
        // Uploaded files are served under the server's base URL plus "/upload/", so a saved field
        // starting with this prefix came from an upload.
        String upload = TestSupport.server().getBaseUrl() + "/upload/";
        for (String key : new String[]{"shopimg", "alipayqrcode", "wechatqrcode"}) {
            assertTrue(key, shop.get(key).getAsString().startsWith(upload));
        }
        // The fourth image is stored as the first element of the shopsimage array rather than as a
        // plain field.
        assertTrue(shop.getAsJsonArray("shopsimage").get(0).getAsString().startsWith(upload));
    }

    @Test
    public void savesTheEditedShop() {
        ShopsUdDeActivity a = open("13900070604");
        a.shop_title.setText("新名字");
        a.shopPrice.setText("12.5");
        a.detailEdit.setText("营业到十点");
        JsonObject shop = saved(a);
        assertEquals("新名字|12.5|营业到十点", shop.get("shopsname").getAsString() + "|" + shop.get("chargingfee").getAsString()
                + "|" + shop.get("shopsexplain").getAsString());
    }

    /**
     * The save checks run in a fixed order: each click fixes the field that failed before, which
     * exposes the next check (empty fee, then "12345" failing the phone format, then empty name).
     */
    @Test
    public void feePhoneAndNameAreChecked() {
        ShopsUdDeActivity a = open("13900070605");
        a.shopPrice.setText("");
        Merchant.click(a.findViewById(R.id.shop_btn));
        assertEquals("起送费不能为空", ShadowToast.getTextOfLatestToast());
        a.shopPrice.setText("3");
        a.numberEdit.setText("12345");
        Merchant.click(a.findViewById(R.id.shop_btn));
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        a.numberEdit.setText("13900070605");
        a.shop_title.setText("");
        Merchant.click(a.findViewById(R.id.shop_btn));
        assertEquals("商铺名称不能为空", ShadowToast.getTextOfLatestToast());
        // Since every save was refused, the activity never finished.
        assertTrue(!a.isFinishing());
    }
}
