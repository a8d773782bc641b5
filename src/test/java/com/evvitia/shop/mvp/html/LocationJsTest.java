/*
 * Robolectric tests that call the LocationJs bridge the way page JavaScript does, through the
 * "AndroidMethod" interface on an opened home page. They check what each call does: values read
 * from or written to SPStorage, activities started with their extras, a result set on the
 * activity, and a share chooser. page opens a fresh HtmlActivity and keeps it in the activity
 * field, which next and the result checks then read, so page must run first in each test. next
 * idles the main looper before reading the started activity, so anything the bridge posted to the
 * main thread has run.
 */
package com.evvitia.shop.mvp.html;

import android.content.Intent;
import android.os.Looper;

import com.evvitia.shop.MainActivity;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.activity.RegisterActivity;
import com.evvitia.shop.mvp.activity.good.GoodOnePayActivity;
import com.evvitia.shop.mvp.activity.good.GoodUdDeTwoActivity;
import com.evvitia.shop.mvp.activity.mine.ShopsActivity;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.bean.GoodDetailBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page's calls into the app, made as the page makes them: through the bridge the page finds as AndroidMethod. */
@RunWith(RobolectricTestRunner.class)
public class LocationJsTest {

    /**
     * Set by page; next and takeAddressReturnsTheAddress read it.
     */
    private HtmlActivity activity;

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private LocationJs page() {
        activity = HtmlActivityTest.open(HtmlUrl.HTML_HOME + 1);
        return (LocationJs) HtmlActivityTest.web(activity).getJavascriptInterface("AndroidMethod");
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pageGetsUserInfoAndToken() {
        UserInfoBean user = HtmlActivityTest.login("13900040101", 1);
        LocationJs js = page();
        // The bridge returns the stored user info as it is, and the numeric token as its decimal
        // string.
        assertEquals(SPStorage.getUserInfo(), js.getUserInfo());
        assertEquals(user.getToken() + "", js.getToken());
    }

    @Test
    public void getTokenWithoutLoginOpensLogin() {
        LocationJs js = page();
        // Without a stored session, getToken gives "" and also starts LoginActivity.
        assertEquals("", js.getToken());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void pageSavesTheSession() {
        LocationJs js = page();
        // A numeric token of 41 reads back as "41"; syncMerchantInfo with the string "42" then
        // replaces it, and its roleid 2 is stored as the role "2".
        js.saveUserInfo("{\"token\":41,\"user\":{\"id\":7,\"username\":\"13900040102\",\"roleid\":1}}");
        assertEquals("41", js.getToken());
        js.syncMerchantInfo("{\"token\":\"42\",\"id\":7,\"roleid\":2,\"merchantname\":\"小店\",\"isreview\":\"1\"}");
        assertEquals("42", js.getToken());
        assertEquals("2", SPStorage.getRoleId());
    }

    @Test
    public void pageOpensTheAppScreens() {
        LocationJs js = page();
        // The product JSON becomes a GoodDetailBean under "bean" whose fsgood carries the name,
        // and the count goes under "goods_count".
        js.buyNow("{\"id\":12,\"name\":\"螺丝刀\",\"fsgoodmoney\":9.5}", 3);
        Intent buy = next();
        assertEquals(GoodOnePayActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("螺丝刀", ((GoodDetailBean) buy.getSerializableExtra("bean")).getFsgood().getName());
        assertEquals(3, buy.getIntExtra("goods_count", 0));
        js.productEdit(12);
        Intent edit = next();
        assertEquals(GoodUdDeTwoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(12, edit.getIntExtra("id", 0));
        // The shop id is passed as a string, "4", but arrives as the int extra shopid 4.
        js.shop("4");
        Intent shop = next();
        assertEquals(ShopsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(4, shop.getIntExtra("shopid", 0));
        js.backToMenu(3);
        Intent menu = next();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(3, menu.getIntExtra("tabindex", 0));
        js.home();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Each bridge call starts exactly one activity, and the calls are read back in order;
        // jumpHtml passes its URL on unchanged as "html_url".
        js.jumpHtml(HtmlUrl.HTML_ORDER + 1);
        assertEquals(HtmlUrl.HTML_ORDER + 1, next().getStringExtra("html_url"));
        js.goRegister();
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void takeAddressReturnsTheAddress() {
        // takeAddress sets result code 1 with an AddressBean under "addressInfo" and finishes the
        // activity.
        page().takeAddress("{\"id\":3,\"name\":\"张三\",\"phone\":\"13900040103\",\"city\":\"杭州\"}");
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1, shadow.getResultCode());
        assertEquals("张三", ((AddressBean) shadow.getResultIntent().getSerializableExtra("addressInfo")).getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLogLogsOutAndOpensLogin() {
        // The login helper sets the first-use flag to true, so the false read below shows that
        // backLog reset it.
        HtmlActivityTest.login("13900040104", 2);
        LocationJs js = page();
        js.backLog();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(SPStorage.getIsFirstUse());
        // After logout the stored token reads back as 0.
        assertEquals(0, SPStorage.getCurrentToken());
    }

    @Test
    public void pageReadsTheStoredPlace() throws Exception {
        SPStorage.setCurrentLATITUDE("30.25");
        SPStorage.setCurrentLONGITUDE("120.16");
        SPStorage.setCurrentADDRESS("杭州市西湖区");
        LocationJs js = page();
        // currentLongLat gives JSON with the stored strings under "long" and "lat"; currentPlace
        // gives the stored address.
        JSONObject at = new JSONObject(js.currentLongLat());
        assertEquals("120.16", at.getString("long"));
        assertEquals("30.25", at.getString("lat"));
        assertEquals("杭州市西湖区", js.currentPlace());
    }

    @Test
    public void shareProductOffersTheTitle() {
        // Empty image and url still give a chooser: its title is the content, and the wrapped send
        // intent carries the title as EXTRA_TEXT.
        page().shareProduct("{\"title\":\"好物\",\"content\":\"分享到\",\"image\":\"\",\"url\":\"\",\"id\":\"1\"}");
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("好物", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
