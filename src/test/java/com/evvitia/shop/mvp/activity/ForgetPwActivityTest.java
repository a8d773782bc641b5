package com.evvitia.shop.mvp.activity;

import android.content.Intent;
import android.widget.EditText;

import com.evvitia.shop.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.evvitia.shop.mvp.activity.LoginTest.awaitToast;
import static com.evvitia.shop.mvp.activity.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Forgotten password: the code from fsuser/validCode, then the new password through fsuser/forget. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private static ForgetPwActivity open() {
        return Robolectric.buildActivity(ForgetPwActivity.class, new Intent().putExtra("register_type", 1)).setup().get();
    }

    @Test
    public void resetsThePasswordWithTheCode() {
        LoginTest.register("13700030101", 1);
        ForgetPwActivity a = open();
        a.etPhone.setText("13700030101");
        a.etPw.setText("newpw1");
        a.etConfirmPw.setText("newpw1");
        click(a.code_tv);
        // The code arrives from the io threads, so the test runs the looper until six characters
        // sit in the field.
        TestSupport.await(() -> a.etCode.getText().length() == 6);
        click(a.btnConfirm);
        awaitToast("修改成功");
        assertTrue(a.isFinishing());
        assertTrue(LoginTest.logIn("13700030101", "newpw1").get("success").getAsBoolean());
    }

    @Test
    public void formChecksAndAWrongCode() {
        LoginTest.register("13700030102", 1);
        ForgetPwActivity a = open();
        // Fields, values and toasts pair by index. Each click shows the toast for the first
        // missing or wrong field, then that field is filled. etConfirmPw appears twice: first with
        // newpw2, which mismatches and raises the last toast, then with the matching newpw1.
        EditText[] fields = {a.etPhone, a.etCode, a.etPw, a.etConfirmPw, a.etConfirmPw};
        String[] values = {"13700030102", "999999", "newpw1", "newpw2", "newpw1"};
        String[] toasts = {"请输入手机号", "请输入验证码", "请输入密码", "请再次输入密码", "两次密码不同"};
        for (int i = 0; i < toasts.length; i++) {
            click(a.btnConfirm);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fields[i].setText(values[i]);
        }
        // All local checks now pass, so the typed code 999999 goes to the server, and its
        // rejection comes back as a toast.
        click(a.btnConfirm);
        awaitToast("验证码错误");
        click(a.black);
        assertTrue(a.isFinishing());
    }
}
