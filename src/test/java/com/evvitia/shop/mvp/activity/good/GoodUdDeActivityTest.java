/*
 * Robolectric tests for GoodUdDeActivity. They reuse the good that GoodUdDeTwoActivityTest.good
 * builds and read the saved state back through its served method. Each test passes its own phone
 * number, so it gets its own shop and good. open() grants media access first and returns only once
 * the title field has been filled from the server.
 */
package com.evvitia.shop.mvp.activity.good;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older goods editor: one main image and one detail image, each uploaded by its own button. */
@RunWith(RobolectricTestRunner.class)
public class GoodUdDeActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private static GoodUdDeActivity open(int id) {
        Merchant.allowMedia();
        GoodUdDeActivity a = Robolectric.buildActivity(GoodUdDeActivity.class, new Intent().putExtra("id", id)).setup().get();
        TestSupport.await(() -> a.titleEdit.getText().length() > 0);
        return a;
    }

    @Test
    public void loadsTheGood() {
        // The category text 锁具 is what the screen shows for the good's twoclassid of 12; the other
        // fields are the values good() stored.
        GoodUdDeActivity a = open(GoodUdDeTwoActivityTest.good("13900070801"));
        assertEquals("商品修改|锁具|扳手|19.9|7|好用", a.title.getText() + "|" + a.class_text.getText() + "|" + a.titleEdit.getText()
                + "|" + a.shopPrice.getText() + "|" + a.numberEdit.getText() + "|" + a.detailEdit.getText());
    }

    @Test
    public void aMainImagePickedButNotUploadedIsNotSent() throws Exception {
        int id = GoodUdDeTwoActivityTest.good("13900070803");
        // The good first gets a known main image, so the test can tell whether the save changed
        // it.
        TestSupport.post("fsgood/updateOne", Merchant.map("token", SPStorage.getCurrentToken() + "", "id", "" + id,
                "goodimage", "http://img/main.png"));
        GoodUdDeActivity a = open(id);
        Merchant.click(a.findViewById(R.id.good_img));
        // The picked image is shown, but good_btn is never pressed, so the save must keep the
        // stored URL.
        Merchant.pick(a, "main");
        Merchant.click(a.shopBtn);
        TestSupport.await(a::isFinishing);
        assertEquals("http://img/main.png", GoodUdDeTwoActivityTest.served(id).get("goodimage").getAsString());
    }

    @Test
    public void uploadsBothImagesAndSaves() throws Exception {
        int id = GoodUdDeTwoActivityTest.good("13900070802");
        GoodUdDeActivity a = open(id);
        // Each pair holds an image view and the button that uploads the image picked into it.
        int[][] images = {{R.id.good_img, R.id.good_btn}, {R.id.gooddetail_img, R.id.gooddetail_btn}};
        for (int[] image : images) Merchant.upload(a, image[0], image[1]);
        a.titleEdit.setText("旧扳手");
        Merchant.click(a.shopBtn);
        TestSupport.await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = GoodUdDeTwoActivityTest.served(id);
        String upload = TestSupport.server().getBaseUrl() + "/upload/";
        assertEquals("旧扳手", saved.get("name").getAsString());
        assertTrue(saved.get("goodimage").getAsString().startsWith(upload));
        // The single uploaded detail image replaces the two images good() stored, leaving one
        // entry.
        assertEquals(1, saved.getAsJsonArray("fsgoodimages").size());
        assertTrue(saved.getAsJsonArray("fsgoodimages").get(0).getAsString().startsWith(upload));
    }
}
