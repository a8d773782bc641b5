/*
 * Robolectric tests for the goods editor GoodUdDeTwoActivity, run against the test server. good()
 * creates a merchant's good with two images, two specs and an HTML detail. open() starts the
 * editor on that good and waits until its title is filled. The tests then work the two image
 * grids, the spec dialog, the category picker, the field checks and the save. Saved state is read
 * back from fsgood/findOne through served(), which GoodUdDeActivityTest also uses. Each test
 * passes its own phone number, so no two tests share a shop or a good.
 */
package com.evvitia.shop.mvp.activity.good;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.mine.ClassActivity;
import com.evvitia.shop.mvp.activity.mine.Merchant;
import com.evvitia.shop.mvp.adapter.ProductStandAdapter;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods editor: load, the two image grids, spec rows, category, checks, uploads and save. */
@RunWith(RobolectricTestRunner.class)
public class GoodUdDeTwoActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** A merchant's good with two images, two specs and a detail of text and two images; returns its id. */
    static int good(String phone) {
        // withShop returns the token of a merchant that owns a shop; the phone number keeps each
        // caller's shop separate.
        String token = Merchant.withShop(phone, "店" + phone);
        // Copied into a Map<String, Object> so the list-valued images and specs can sit beside the
        // string fields.
        Map<String, Object> g = new HashMap<>(Merchant.map("token", token, "name", "扳手", "fsgoodmoney", "19.9", "stock", "7",
                "freight", "4", "twoclassid", "12", "isnew", "2", "brand", "钢牌", "distributionrange", "3", "goodexplain", "好用",
                "detail", "<div>说明</div><img src='http://img/d1.png'><img src='http://img/d2.png'>"));
        g.put("fsgoodimages", Arrays.asList("http://img/g1.png", "http://img/g2.png"));
        g.put("fsgoodproperties", Arrays.asList(Merchant.map("properyvalue", "大号", "price", "12"), Merchant.map("properyvalue", "小号", "price", "8")));
        TestSupport.post("fsgood/updateOne", g);
        // A new shop's only good is the first entry of the merchant's list (roleid 2, state 0),
        // which is how its id is found.
        return TestSupport.post("fsgood/findAll", Merchant.map("token", token, "roleid", "2", "state", "0"))
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    static JsonObject served(int id) {
        // Unwraps data.fsgood from the findOne answer.
        return TestSupport.post("fsgood/findOne", Merchant.map("id", "" + id)).getAsJsonObject("data").getAsJsonObject("fsgood");
    }

    private static GoodUdDeTwoActivity open(int id) {
        Merchant.allowMedia();
        GoodUdDeTwoActivity a = Robolectric.buildActivity(GoodUdDeTwoActivity.class, new Intent().putExtra("id", id)).setup().get();
        TestSupport.await(() -> a.titleEdit.getText().length() > 0);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static List<String> grid(android.support.v7.widget.RecyclerView rv) {
        // The cast is unchecked; both image grids use a RecyclerArrayAdapter of image URLs.
        return ((RecyclerArrayAdapter<String>) rv.getAdapter()).getAllData();
    }

    private static ProductStandAdapter specs(GoodUdDeTwoActivity a) {
        return (ProductStandAdapter) a.recyclerScale.getAdapter();
    }

    @Test
    public void loadsTheGood() {
        GoodUdDeTwoActivity a = open(good("13900070701"));
        // Freight 4 comes back as 4.0. The detail field holds only the text of the HTML detail,
        // 说明, while its images go to the detail grid.
        assertEquals("商品修改|锁具|扳手|19.9|7|4.0|好用|钢牌|3|说明", a.title.getText() + "|" + a.class_text.getText() + "|"
                + a.titleEdit.getText() + "|" + a.shopPrice.getText() + "|" + a.numberEdit.getText() + "|" + a.feeEdit.getText() + "|"
                + a.detailEdit.getText() + "|" + a.tvBrand.getText() + "|" + a.edit_range.getText() + "|" + a.etGoodsDetail.getText());
        // Each grid lists its images and then a nullImage entry, which is the add slot.
        assertEquals(Arrays.asList("http://img/g1.png", "http://img/g2.png", "nullImage"), grid(a.recycler_goods_detail));
        assertEquals(Arrays.asList("http://img/d1.png", "http://img/d2.png", "nullImage"), grid(a.rv_detail_img));
        assertEquals("大号 12 小号 8", specs(a).getData().get(0).name + " " + specs(a).getData().get(0).price + " "
                + specs(a).getData().get(1).name + " " + specs(a).getData().get(1).price);
    }

    @Test
    public void aDetailOfImagesOnlyLoadsItsImages() {
        int id = good("13900070709");
        // A detail with no text part still puts its single image in the grid, ahead of the add
        // slot.
        TestSupport.post("fsgood/updateOne", Merchant.map("token", SPStorage.getCurrentToken() + "", "id", "" + id,
                "detail", "<img src='http://img/d9.png'>"));
        GoodUdDeTwoActivity a = open(id);
        assertEquals(Arrays.asList("http://img/d9.png", "nullImage"), grid(a.rv_detail_img));
    }

    @Test
    public void theGoodsImageGridAddsUpToNineAndDeletes() throws Exception {
        GoodUdDeTwoActivity a = open(good("13900070702"));
        // Row 2 is the add slot after two images; the picker is allowed 7 more, which is 9 minus
        // the 2 already there.
        Merchant.click(Merchant.row(a.recycler_goods_detail, 2));
        assertEquals(7, shadowOf(a).peekNextStartedActivity().getIntExtra("max_select_count", 0));
        List<String> picked = Merchant.pick(a, "g3", "g4");
        // Picked images go in front of the old ones, in the order they were picked.
        assertEquals(Arrays.asList(picked.get(0), picked.get(1), "http://img/g1.png", "http://img/g2.png", "nullImage"),
                grid(a.recycler_goods_detail));
        // Deleting row 0 drops the first picked image. That leaves the second pick, g1, g2 and the
        // add slot: 4 entries.
        Merchant.click(Merchant.row(a.recycler_goods_detail, 0).findViewById(R.id.img_del));
        assertEquals(picked.get(1), grid(a.recycler_goods_detail).get(0));
        assertEquals(4, grid(a.recycler_goods_detail).size());
    }

    @Test
    public void theDetailImageGridAsksForPermissionThenPicks() throws Exception {
        GoodUdDeTwoActivity a = open(good("13900070703"));
        // With media access denied, tapping the add slot requests permissions under code 3 instead
        // of opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Merchant.MEDIA);
        Merchant.click(Merchant.row(a.rv_detail_img, 2));
        assertEquals(3, shadowOf(a).getLastRequestedPermission().requestCode);
        Merchant.allowMedia();
        // Delivering the grant for code 3 opens the picker for a result under the same code.
        a.onRequestPermissionsResult(3, Merchant.MEDIA, new int[]{PackageManager.PERMISSION_GRANTED, 0, 0});
        assertEquals(3, shadowOf(a).peekNextStartedActivityForResult().requestCode);
        List<String> picked = Merchant.pick(a, "d3");
        // A picked detail image also goes in front of the loaded ones.
        assertEquals(Arrays.asList(picked.get(0), "http://img/d1.png", "http://img/d2.png", "nullImage"), grid(a.rv_detail_img));
    }

    @Test
    public void specRowsAreAddedAndFilledThroughTheDialog() {
        GoodUdDeTwoActivity a = open(good("13900070704"));
        Merchant.click(a.findViewById(R.id.ll_add_scale));
        // ll_add_scale appends an empty third row after the two loaded specs.
        assertEquals(3, specs(a).getItemCount());
        // Each step gives the field to tap in row 2, the hint its dialog must show, and the value
        // to type before confirming.
        String[][] steps = {{"" + R.id.stand_name, "请输入商品规格名称", "特大号"}, {"" + R.id.stand_price, "请输入商品规格价格", "20"}};
        for (String[] step : steps) {
            Merchant.click(Merchant.row(a.recyclerScale, 2).findViewById(Integer.parseInt(step[0])));
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText input = dialog.findViewById(R.id.et_content);
            assertEquals(step[1], input.getHint().toString());
            input.setText(step[2]);
            Merchant.click(dialog.findViewById(R.id.tv_confirm));
        }
        assertEquals("特大号 20", specs(a).getData().get(2).name + " " + specs(a).getData().get(2).price);
    }

    @Test
    public void theCategoryComesFromTheCategoryScreen() {
        GoodUdDeTwoActivity a = open(good("13900070705"));
        Merchant.click(a.class_text);
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ClassActivity.class.getName(), asked.getComponent().getClassName());
        // The category screen answers with result code 3, an id and a name, and the name becomes
        // the category text.
        shadowOf(a).receiveResult(asked, 3, new Intent().putExtra("id", 11).putExtra("name", "工具"));
        assertEquals("工具", a.class_text.getText().toString());
    }

    @Test
    public void nameToCategoryAndAnImageAreNeeded() {
        Merchant.allowMedia();
        Merchant.withShop("13900070706", "空店");
        // No id extra is given, so loading fails with a toast and every field stays empty.
        GoodUdDeTwoActivity a = Robolectric.buildActivity(GoodUdDeTwoActivity.class).setup().get();
        TestSupport.await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        String[] asked = {"商品名称不能为空", "商品价格不能为空", "商品库存不能为空", "商品起送费不能为空", "请选择商品分类"};
        EditText[] fields = {a.titleEdit, a.shopPrice, a.numberEdit, a.feeEdit};
        // Each save tap names the first missing field, and filling that field with 5 moves the
        // check on to the next one. The fifth tap asks for the category, which has no text field.
        for (int i = 0; i < asked.length; i++) {
            Merchant.click(a.shopBtn);
            assertEquals(asked[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) fields[i].setText("5");
        }
        // Feeds the category in directly, with the same result code 3 that the category screen
        // uses.
        a.onActivityResult(30, 3, new Intent().putExtra("id", 11).putExtra("name", "工具"));
        Merchant.click(a.shopBtn);
        // With every field and the category set, the missing image is the last check left.
        assertEquals("商品图片不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadsTheCoverImage() throws Exception {
        GoodUdDeTwoActivity a = open(good("13900070707"));
        // Only the cover upload is exercised here; the good is not saved.
        Merchant.upload(a, R.id.good_img, R.id.good_btn);
    }

    @Test
    public void aSaveAfterARefusedOneSendsEachImageOnceAndUploadsNewOnes() throws Exception {
        int id = good("13900070710");
        GoodUdDeTwoActivity a = open(id);
        int token = SPStorage.getCurrentToken();
        // Token 1 makes the server answer the save with 登录失效！, so the first save is refused.
        SPStorage.setCurrentToken(1);
        Merchant.click(a.shopBtn);
        TestSupport.await(() -> "登录失效！".equals(ShadowToast.getTextOfLatestToast()));
        // The real token is restored before the second save.
        SPStorage.setCurrentToken(token);
        Merchant.click(Merchant.row(a.rv_detail_img, 2));
        Merchant.pick(a, "d6");
        Merchant.click(a.shopBtn);
        TestSupport.await(a::isFinishing);
        JsonObject saved = served(id);
        // Even after the refused save, the two original images are sent once each, with no
        // duplicates.
        assertEquals("[\"http://img/g1.png\",\"http://img/g2.png\"]", saved.get("fsgoodimages").toString());
        // The newly picked d6 is uploaded and placed after the text part, ahead of the two kept
        // detail images.
        assertTrue(saved.get("detail").getAsString(), saved.get("detail").getAsString().matches("<div>说明</div><img src='"
                + TestSupport.server().getBaseUrl() + "/upload/[^']*d6[^']*'><img src='http://img/d1.png'><img src='http://img/d2.png'>"));
    }

    @Test
    public void uploadsThePickedImagesAndSaves() throws Exception {
        int id = good("13900070708");
        GoodUdDeTwoActivity a = open(id);
        Merchant.click(Merchant.row(a.recycler_goods_detail, 2));
        Merchant.pick(a, "g5");
        Merchant.click(Merchant.row(a.rv_detail_img, 2));
        Merchant.pick(a, "d5");
        a.titleEdit.setText("大扳手");
        // Tapping rbCheck changes isnew from the stored 2 to 1.
        Merchant.click(a.rbCheck);
        Merchant.click(a.shopBtn);
        TestSupport.await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The editor finishes with result code 1.
        assertEquals(1, shadowOf(a).getResultCode());
        JsonObject saved = served(id);
        String upload = TestSupport.server().getBaseUrl() + "/upload/";
        List<String> images = Arrays.asList(new com.google.gson.Gson().fromJson(saved.get("fsgoodimages"), String[].class));
        // The uploaded g5 comes first, and the two original images follow it.
        assertEquals(Arrays.asList("http://img/g1.png", "http://img/g2.png"), images.subList(1, 3));
        assertTrue(images.get(0).startsWith(upload) && images.get(0).endsWith(".jpg"));
        // The first image also becomes goodimage, and the category stays 12 because it was not
        // touched.
        assertEquals("大扳手|1|12|" + images.get(0), saved.get("name").getAsString() + "|" + saved.get("isnew").getAsString() + "|"
                + saved.get("twoclassid").getAsString() + "|" + saved.get("goodimage").getAsString());
        assertTrue(saved.get("detail").getAsString(), saved.get("detail").getAsString().matches(
                "<div>说明</div><img src='" + upload + "[^']*d5[^']*'><img src='http://img/d1.png'><img src='http://img/d2.png'>"));
    }
}
