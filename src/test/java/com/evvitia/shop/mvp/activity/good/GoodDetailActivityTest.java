package com.evvitia.shop.mvp.activity.good;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.Shoppers;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.activity.mine.ShopsActivity;
import com.evvitia.shop.mvp.bean.GoodDetailBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodDetailActivityTest {
    /** A shop owner's token and the id of the good it sells (two images, price 9.5). */
    private static int owner, good;

    @BeforeClass
    public static void up() {
        TestSupport.server();
        owner = Shoppers.shop("详情店", 9.5);
        good = Shoppers.goods(owner)[0];
        String img = TestSupport.server().getBaseUrl() + "/upload/0/";
        Shoppers.call("fsgood/updateOne", owner, "id", good, "fsgoodimages", Arrays.asList(img + "a.png", img + "b.png"));
    }

    private static GoodDetailActivity open() {
        // A zero colour means none is saved yet; theme_color is put in before the screen is built.
        if (SPStorage.getCurrentThemeColor() == 0) SPStorage.setCurrentThemeColor(R.color.theme_color);
        GoodDetailActivity a = Robolectric.buildActivity(GoodDetailActivity.class, new Intent().putExtra("id", good)).setup().get();
        // The detail comes from an io thread, so an empty title means it has not arrived yet.
        TestSupport.await(() -> a.shopTitle.getText().length() > 0);
        return a;
    }

    private static GoodDetailActivity buyer() {
        // Each buyer is a freshly registered account with roleid 1, logged in before the screen
        // opens.
        Shoppers.login(Shoppers.register(1), false);
        return open();
    }

    private static Intent next(GoodDetailActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsTheGoodWithItsImagesToABuyer() {
        GoodDetailActivity a = buyer();
        assertEquals("详情店货0", a.shopTitle.getText().toString());
        assertEquals("￥9.5", a.shopPrice.getText().toString());
        assertEquals("库存：100", a.shopStock.getText().toString());
        // The banner's pager adapter reports 4 pages for the 2 images set in the class setup.
        assertEquals(4, ((ViewPager) a.imgBanner.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.GONE, a.tvRight.getVisibility());
        assertTrue(!a.swipeLayout.isRefreshing());
    }

    @Test
    public void onlyTheOwnerMayEditAndComesBackToAFreshDetail() {
        Shoppers.login(owner, false);
        // The saved user id is set to the owner's own id from fsuser/findOne; with it, the edit
        // button shows.
        SPStorage.setUserID(Shoppers.call("fsuser/findOne", owner).getAsJsonObject().get("id").getAsInt());
        GoodDetailActivity a = open();
        assertEquals(View.VISIBLE, a.tvRight.getVisibility());
        Shoppers.click(a.tvRight);
        Intent edit = next(a);
        assertEquals(GoodUdDeTwoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(good, edit.getIntExtra("id", 0));
        String seen = a.shopPageview.getText().toString();
        // Handing back result code 1 from the edit screen makes the detail reload. A change in the
        // page-view text shows the fresh load arrived.
        shadowOf(a).receiveResult(edit, 1, new Intent());
        TestSupport.await(() -> !seen.equals(a.shopPageview.getText().toString()));
    }

    @Test
    public void addsTheGoodToTheCart() {
        GoodDetailActivity a = buyer();
        Shoppers.click(a.addCar);
        TestSupport.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.parentview.getVisibility());
        assertTrue(!a.swipeLayout.isRefreshing());
        // The server's cart list for the session token must now contain the good's name.
        assertTrue(Shoppers.call("fsshopping/findAll", SPStorage.getCurrentToken(), "currentPage", 1).toString().contains("详情店货0"));
    }

    @Test
    public void cartAndBuyNeedALogin() {
        // No login happens before the screen opens, so both taps lead to LoginActivity and the buy
        // panel stays hidden.
        GoodDetailActivity a = open();
        Shoppers.click(a.addCar);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        Shoppers.click(a.orderPay);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(View.GONE, a.includeAddGoods.getVisibility());
    }

    @Test
    public void buysNowWithTheChosenCount() {
        GoodDetailActivity a = buyer();
        Shoppers.click(a.orderPay);
        assertEquals(View.VISIBLE, a.includeAddGoods.getVisibility());
        // The count starts at 1 and subtracting keeps it at 1. One add makes it 2, and 2 × 9.5
        // shows as ￥19.0.
        Shoppers.click(a.cardSubtract);
        assertEquals("1", a.cardTotal.getText().toString());
        Shoppers.click(a.cardAdd);
        assertEquals("￥19.0", a.cardPriceTv.getText().toString());
        Shoppers.click(a.cardConfirm);
        Intent pay = next(a);
        assertEquals(GoodOnePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("goods_count", 0));
        assertEquals(good, ((GoodDetailBean) pay.getSerializableExtra("bean")).getFsgood().getId());
        assertEquals(View.GONE, a.includeAddGoods.getVisibility());
    }

    @Test
    public void callsTheShopOnceThePhonePermissionIsHeld() {
        // The permission is granted before the screen opens, so confirming the dialog starts the
        // call rather than a permission request.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        GoodDetailActivity a = buyer();
        Shoppers.click(a.lineNews);
        Shoppers.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent call = next(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000000", call.getDataString());
    }

    @Test
    public void entersTheShop() {
        GoodDetailActivity a = buyer();
        Shoppers.click(a.lineShops);
        Intent shop = next(a);
        assertEquals(ShopsActivity.class.getName(), shop.getComponent().getClassName());
        // The shop id passed on must equal the fsgoodshops id the server holds for this good.
        assertEquals(Shoppers.call("fsgood/findOne", 0, "id", good).getAsJsonObject().getAsJsonObject("fsgood")
                .getAsJsonObject("fsgoodshops").get("id").getAsInt(), shop.getExtras().getInt("shopid"));
    }
}
