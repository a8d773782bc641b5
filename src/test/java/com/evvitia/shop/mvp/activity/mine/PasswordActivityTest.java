/*
 * Robolectric tests of the change-password form. fill builds a new activity, types the old, new
 * and repeated password, and taps btnLogin. The tests then read the toast, the SPStorage flag and
 * a new login to see what the app and the server did.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;

import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.activity.LoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.evvitia.shop.mvp.activity.LoginTest.awaitToast;
import static com.evvitia.shop.mvp.activity.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change password: fsuser/changePassword, then a fresh login. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private static PasswordActivity fill(String old, String pw, String again) {
        PasswordActivity a = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        a.oldPassword.setText(old);
        a.newPassword.setText(pw);
        a.rePassword.setText(again);
        // Each call to fill builds its own activity, so the three attempts in the second test
        // share no form state.
        click(a.findViewById(com.evvitia.shop.R.id.btnLogin));
        return a;
    }

    @Test
    public void changesThePasswordAndAsksForANewLogin() {
        LoginTest.signIn("13700030201", 1);
        PasswordActivity a = fill("123456", "654321", "654321");
        Intent next = LoginTest.next(a);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Only the FLAG_ACTIVITY_CLEAR_TASK bit is tested, so other flags on the intent do not
        // affect the check.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SPStorage.getIsFirstUse());
        // Logging in with the new password checks the change on the server, not only the screen's
        // answer.
        assertTrue(LoginTest.logIn("13700030201", "654321").get("success").getAsBoolean());
    }

    @Test
    public void formChecksAndAWrongOldPassword() {
        LoginTest.signIn("13700030202", 1);
        // The empty new password and the mismatch are checked before any request, so their toasts
        // can be read at once; the wrong old password is the server's answer and needs awaitToast.
        fill("123456", "", "654321");
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        fill("123456", "654321", "654320");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        fill("111111", "654321", "654321");
        awaitToast("原密码错误");
        // The flag stays true when the server refuses the change, while a successful change sets
        // it to false.
        assertTrue(SPStorage.getIsFirstUse());
    }
}
