/*
 * Robolectric tests of the profile screen: showing the signed-in user, editing name and sex
 * through dialogs, replacing the avatar, saving, and a refused permission. open builds the
 * activity and waits until the phone field has text, which marks the profile as loaded. Saves are
 * checked by the toast and by reading the user back from fsuser/findOne through serverUser. The
 * avatar test drives the picker and crop steps by hand: it answers the picker with a real
 * MediaStore row, writes the crop output file itself, and then returns RESULT_OK.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.R;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.LoginTest;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.evvitia.shop.mvp.activity.LoginTest.awaitToast;
import static com.evvitia.shop.mvp.activity.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile: fsuser/findOne, edit nickname and sex, a new cropped avatar, save through fileupload/file and fsuser/updateOne. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private static UserInfoActivity open() {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestSupport.await(() -> a.tv_phone_content.getText().length() > 0);
        return a;
    }

    private static JsonObject serverUser(UserInfoBean bean) {
        // Reads the data object of findOne with the signed-in user's bean, so each check sees what
        // the server stored and not what the screen shows.
        return LoginTest.call("fsuser/findOne", bean).getAsJsonObject("data");
    }

    @Test
    public void showsTheProfile() {
        UserInfoBean bean = LoginTest.signIn("13700030301", 1);
        // The server is changed before opening, so the name and sex shown come from the load; sex
        // 1 is expected to show as 女.
        LoginTest.call("fsuser/updateOne", bean, "name", "小红", "sex", 1);
        UserInfoActivity a = open();
        assertEquals("13700030301", a.tv_phone_content.getText().toString());
        assertEquals("小红", a.tv_name_content.getText().toString());
        assertEquals("女", a.tv_sex_content.getText().toString());
        assertEquals("个人资料", a.title.getText().toString());
        click(a.findViewById(R.id.tv_password_tittle));
        assertEquals(PasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editsNicknameAndSexAndSaves() {
        UserInfoBean bean = LoginTest.signIn("13700030302", 1);
        UserInfoActivity a = open();
        click(a.findViewById(R.id.tv_name_tittle));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit)).setText("阿明");
        name.findViewById(R.id.tv_confirm).performClick();
        // Only the screen changes here; nothing reaches the server until btn_ok is tapped.
        assertEquals("阿明", a.tv_name_content.getText().toString());
        click(a.findViewById(R.id.tv_sex_tittle));
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.ll_woman).performClick();
        sex.findViewById(R.id.tv_confirm).performClick();
        assertEquals("女", a.tv_sex_content.getText().toString());
        click(a.findViewById(R.id.btn_ok));
        awaitToast("修改信息成功");
        assertEquals("阿明", serverUser(bean).get("name").getAsString());
        // The 女 choice is saved as sex 1, the same value showsTheProfile reads back as 女.
        assertEquals(1, serverUser(bean).get("sex").getAsInt());
    }

    @Test
    public void newAvatarIsCroppedUploadedAndSaved() throws Exception {
        UserInfoBean bean = LoginTest.signIn("13700030303", 1);
        // Granting the three permissions first lets the avatar tap go straight to the picker
        // instead of asking for them.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity a = open();
        click(a.user_img);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // the picked photo is one the gallery knows
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "pick.png");
        photo.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        // The photo is inserted into MediaStore so the path returned from the picker belongs to a
        // known row; the crop intent is then expected to carry that row's Uri.
        Uri row = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        String picked;
        // The DATA column gives the row's file path, the form the picker hands back in
        // select_result.
        try (Cursor c = a.getContentResolver().query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            picked = c.getString(0);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picked))));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(row, crop.getData());
        // Nothing runs the crop, so the test creates the file at the EXTRA_OUTPUT path itself;
        // mkdirs makes its folder if that folder is absent.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(out)) {
            // The bytes' content is not checked; the test checks only that a file is uploaded and
            // its URL is saved.
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        click(a.findViewById(R.id.btn_ok));
        awaitToast("修改信息成功");
        // The saved headimage must start with the test server's /upload/ path, so it has to come
        // from the upload and not from the old profile.
        assertTrue(serverUser(bean).get("headimage").getAsString().startsWith(TestSupport.server().getBaseUrl() + "/upload/"));
    }

    @Test
    public void refusedPermissionsAreReported() {
        LoginTest.signIn("13700030304", 1);
        UserInfoActivity a = open();
        click(a.user_img);
        // The permission callback is called by hand with PERMISSION_DENIED, since nothing in the
        // test answers the request; 5001 is the request code passed here for the screen to match.
        a.onRequestPermissionsResult(5001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("你拒绝了权限", ShadowToast.getTextOfLatestToast());
    }
}
