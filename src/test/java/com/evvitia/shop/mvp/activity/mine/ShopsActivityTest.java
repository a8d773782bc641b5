/*
 * Robolectric tests of the shop page for a visitor, for the owner, and for a shop id that does not
 * exist. open starts the activity with a shopid extra and waits until the title has text or the
 * activity is finishing, so it returns in the failure case too. Shop data is set up and changed by
 * posting to the frs_fsgoodshops endpoints and through the Merchant helpers.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.view.View;

import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.good.ShopsUdDeActivity;
import com.evvitia.shop.mvp.html.HtmlActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopsActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private static ShopsActivity open(int shopId) {
        ShopsActivity a = Robolectric.buildActivity(ShopsActivity.class, new Intent().putExtra("shopid", shopId)).setup().get();
        TestSupport.await(() -> a.shopsTitle.getText().length() > 0 || a.isFinishing());
        return a;
    }

    @Test
    public void showsAShopWithItsImageLoop() {
        String token = Merchant.withShop("13900070301", "三号店");
        Map<String, Object> images = new HashMap<>();
        images.put("token", token);
        images.put("shopsimage", Arrays.asList("http://img/s1.png", "http://img/s2.png"));
        TestSupport.post("frs_fsgoodshops/updateFsgoodshops", images);
        int id = Merchant.shopId(token);
        // A second user logs in, so the viewer is not the owner, and the edit button is expected
        // to be hidden.
        HtmlActivityTest.login("13900070302", 1);
        ShopsActivity a = open(id);
        // The parent of the image loop is read as one string of its texts joined by |, which fixes
        // the order: name, address, phone, the fee label and its value, then the last label.
        assertEquals("三号店|河西路1号|13900070301|起送费：|￥8.0|小店|", Merchant.texts((View) a.recyImg.getParent()));
        // getRealCount counts the two image URLs posted above.
        assertEquals(2, ((com.evvitia.shop.mvp.adapter.mine.ImageLoopAdapter) a.recyImg.getViewPager().getAdapter()).getRealCount());
        assertEquals(View.GONE, a.tvRight.getVisibility());
    }

    @Test
    public void theOwnerEditsTheShopAndSeesTheChange() {
        String token = Merchant.withShop("13900070303", "四号店");
        ShopsActivity a = open(Merchant.shopId(token));
        assertEquals(View.VISIBLE, a.tvRight.getVisibility());
        // This shop had no images posted, so the loop is hidden.
        assertEquals(View.GONE, a.recyImg.getVisibility());
        Merchant.click(a.tvRight);
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ShopsUdDeActivity.class.getName(), edit.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check, since the expected type is 0.
        assertEquals(0, edit.getIntExtra("type", -1));
        // The name is changed on the server before the result arrives, so seeing 四号新店 shows that
        // result code 1 makes the page load again.
        TestSupport.post("frs_fsgoodshops/updateFsgoodshops", Merchant.map("token", token, "shopsname", "四号新店"));
        shadowOf(a).receiveResult(edit, 1, new Intent());
        TestSupport.await(() -> "四号新店".contentEquals(a.shopsTitle.getText()));
    }

    @Test
    public void aShopThatCannotBeLoadedCloses() {
        HtmlActivityTest.login("13900070304", 1);
        // 999999 is a shop id that no test creates.
        ShopsActivity a = open(999999);
        assertTrue(a.isFinishing());
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
    }
}
