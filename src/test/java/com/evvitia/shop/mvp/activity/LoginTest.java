package com.evvitia.shop.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.evvitia.shop.MainActivity;
import com.evvitia.shop.MetMainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.util.AccountUtils;
import com.evvitia.shop.util.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in and register as buyer (LoginYHActivity) and merchant (LoginSJActivity), and the two routers. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    /** Registers the phone on the stand-in server (password 123456). */
    public static UserInfoBean register(String phone, int roleid) {
        Map<String, String> m = new HashMap<>();
        m.put("username", phone);
        // At first the map holds only the username for the code request. The code from the answer
        // is then added, with password 123456 and roleid, so one map serves both calls.
        m.put("validCode", TestSupport.post("fsuser/validCode", m).get("data").getAsString());
        m.put("password", "123456");
        m.put("roleid", roleid + "");
        // Only the answer's data part is mapped; its token and user id feed signIn and call.
        return new Gson().fromJson(TestSupport.post("fsuser/userloginForRegister", m).get("data"), UserInfoBean.class);
    }

    /** Registers the phone and writes the session the way a login does. */
    public static UserInfoBean signIn(String phone, int roleid) {
        UserInfoBean bean = register(phone, roleid);
        // The writes follow what a real login is asserted to leave behind in
        // buyerLogsInAndOpensMain.
        AccountUtils.setAccountList(com.evvitia.shop.MyApplication.getInstance(), bean);
        SPStorage.saveUserInfo(bean);
        SPStorage.setCurrentUserName(phone);
        SPStorage.setCurrentToken(bean.getToken());
        SPStorage.setUserID(bean.getUser().getId());
        SPStorage.setCurrentID(roleid);
        SPStorage.setIsFirstUse(true);
        // Roleid 1, the buyer, gets IsFirstStart false and theme_color; any other role gets true
        // and shoptheme_color.
        SPStorage.setIsFirstStart(roleid != 1);
        SPStorage.setCurrentThemeColor(roleid == 1 ? R.color.theme_color : R.color.shoptheme_color);
        return bean;
    }

    /** Calls the server with the session's token and these keys and values. */
    public static JsonObject call(String path, UserInfoBean bean, Object... keysAndValues) {
        Map<String, Object> m = new HashMap<>();
        // The token goes in first, so a "token" pair among the arguments would replace it.
        m.put("token", bean.getToken());
        // Arguments alternate key and value, so the count must be even. For example, "id", 5, "n",
        // "x" adds id→5 and n→"x".
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return TestSupport.post(path, m);
    }

    /** The stand-in server's answer to this phone and password. */
    public static JsonObject logIn(String phone, String password) {
        Map<String, String> m = new HashMap<>();
        m.put("username", phone);
        m.put("password", password);
        return TestSupport.post("fsuser/userlogin", m);
    }

    /** Clicks, then lets the click debounce (shared by all views) pass. */
    public static void click(View view) {
        view.performClick();
        // Idling runs the posted tasks, which include lifting the click debounce, so the next
        // click in the same test is taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the activity starts. */
    public static Intent next(Activity activity) {
        // peek leaves the intent queued, so the get that follows returns it and removes it.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <A extends Activity> A open(Class<A> type) {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void login(LoginYHActivity a, String phone, String password) {
        a.phone.setText(phone);
        // The yzm field takes the password on this screen.
        a.yzm.setText(password);
        click(a.btnLogin);
    }

    /** Fills the register panel with a fresh code and the same password twice, then registers. */
    private static void registerOn(Activity a, String phone) {
        // Views are found by id, not by field, so the helper works on both LoginYHActivity and
        // LoginSJActivity; tv_user opens the register panel.
        click(a.findViewById(R.id.tv_user));
        ((EditText) a.findViewById(R.id.phone_register)).setText(phone);
        click(a.findViewById(R.id.code_tv));
        EditText code = a.findViewById(R.id.code);
        // The code is filled in from an io thread, so the test waits for six characters before
        // going on.
        TestSupport.await(() -> code.getText().length() == 6);
        ((EditText) a.findViewById(R.id.et_pw_one)).setText("abc123");
        ((EditText) a.findViewById(R.id.re_password)).setText("abc123");
        click(a.findViewById(R.id.btn_register));
    }

    @Test
    public void buyerLogsInAndOpensMain() {
        // The account is created on the server first, so only the login form is exercised here.
        UserInfoBean bean = register("13700030001", 1);
        LoginYHActivity a = open(LoginYHActivity.class);
        login(a, "13700030001", "123456");
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(SPStorage.getIsFirstUse());
        assertFalse(SPStorage.getIsFirstStart());
        assertEquals(R.color.theme_color, SPStorage.getCurrentThemeColor());
        assertEquals(bean.getUser().getId(), SPStorage.getUserID());
        assertTrue(SPStorage.getCurrentToken() > 0);
        assertEquals("13700030001", SPStorage.getCurrentUserPhone());
        // Without a tap on remember_tv the saved value is "1"; after one tap, as in
        // showHideAndRememberMe, it is "2".
        assertEquals("1", SPStorage.getRemeber());
        assertEquals("13700030001", AccountUtils.getAccountList(a).get(0).getUser().getUsername());
        // the password is kept nowhere on the device: not in its own keys, the user info or the saved accounts
        assertNull(SPStorage.getCurrentUserPass());
        assertNull(SPStorage.getCurrentUserPassword());
        assertFalse(SPStorage.getUserInfo().contains("password"));
        assertFalse(PreferencesUtils.getString(a, "account_list").contains("password"));
    }

    @Test
    public void approvedMerchantLogsInAndOpensMerchantHome() {
        LoginSJActivity a = open(LoginSJActivity.class);
        a.phone.setText("13800000001");
        a.yzm.setText("123456");
        click(a.btnLogin);
        Intent next = next(a);
        assertEquals(MetMainActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested by mask, since other flags may be set as well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(SPStorage.getIsFirstStart());
        assertEquals(R.color.shoptheme_color, SPStorage.getCurrentThemeColor());
        assertEquals("老王五金店", SPStorage.getUserShopID());
        assertEquals("2", SPStorage.getVersifyStatus());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        register("13700030002", 1);
        LoginYHActivity a = open(LoginYHActivity.class);
        login(a, "13700030002", "654321");
        awaitToast("账号或密码错误");
        // After the failure the panel is hidden again, and IsFirstUse, which a good login sets
        // true, is still false.
        assertEquals(View.GONE, a.parentview.getVisibility());
        assertFalse(SPStorage.getIsFirstUse());
    }

    @Test
    public void showHideAndRememberMe() {
        register("13700030003", 1);
        LoginYHActivity a = open(LoginYHActivity.class);
        // The first tap shows the password in plain text; the second hides it again.
        click(a.findViewById(R.id.ll_show_hide));
        assertTrue(a.yzm.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(a.findViewById(R.id.ll_show_hide));
        assertTrue(a.yzm.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a.remember_tv);
        login(a, "13700030003", "123456");
        next(a);
        assertEquals("2", SPStorage.getRemeber());
        // the next login screen is filled from the saved account
        assertEquals("13700030003", open(LoginYHActivity.class).phone.getText().toString());
    }

    @Test
    public void buyerRegistersWithTheCodeAndIsLoggedIn() {
        LoginYHActivity a = open(LoginYHActivity.class);
        registerOn(a, "13700030004");
        // The register panel is still showing when the next screen starts.
        assertEquals(View.VISIBLE, a.inRegister.getVisibility());
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("13700030004", SPStorage.getCurrentUserName());
        assertNull(SPStorage.getCurrentUserPass());
    }

    @Test
    public void merchantRegistersAndWaitsForReview() {
        LoginSJActivity a = open(LoginSJActivity.class);
        registerOn(a, "13700030005");
        Intent next = next(a);
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        // The review page URL is HtmlUrl.HTML_MERCHANT with the new session's token appended. The
        // register screen stays open beneath it, with status "0".
        assertEquals(HtmlUrl.HTML_MERCHANT + SPStorage.getCurrentToken(), next.getStringExtra("html_url"));
        assertFalse(a.isFinishing());
        assertEquals("0", SPStorage.getVersifyStatus());
    }

    @Test
    public void registerFormChecks() {
        LoginYHActivity a = open(LoginYHActivity.class);
        click(a.user_tv);
        a.phoneRegister.setText("12345");
        click(a.tvCode);
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        click(a.tvRegister);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        a.phoneRegister.setText("13700030006");
        click(a.tvCode);
        TestSupport.await(() -> a.code.getText().length() == 6);
        click(a.tvRegister);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        a.etPwOne.setText("abc123");
        a.rePassword.setText("abc124");
        click(a.tvRegister);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The replacement is chosen to differ from the code received (000000 becomes 111111,
        // anything else becomes 000000), so the server must reject it.
        a.code.setText("000000".equals(a.code.getText().toString()) ? "111111" : "000000");
        a.rePassword.setText("abc123");
        click(a.tvRegister);
        awaitToast("验证码错误");
    }

    @Test
    public void routersOpenTheLoginScreenOfTheRole() {
        // Each row holds the router, its intent and the screen expected. type or register_type 2
        // leads to the merchant screen; no extra leads to the buyer screen.
        Object[][] cases = {
                {LoginActivity.class, new Intent().putExtra("type", 2), LoginSJActivity.class},
                {LoginActivity.class, new Intent(), LoginYHActivity.class},
                {RegisterActivity.class, new Intent().putExtra("register_type", 2), LoginSJActivity.class},
                {RegisterActivity.class, new Intent(), LoginYHActivity.class}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity router = Robolectric.buildActivity((Class<Activity>) c[0], (Intent) c[1]).setup().get();
            assertEquals(((Class<?>) c[2]).getName(), next(router).getComponent().getClassName());
            assertTrue(router.isFinishing());
        }
        LoginSJActivity sj = open(LoginSJActivity.class);
        click(sj.forgetTv);
        Intent forget = next(sj);
        assertEquals(ForgetPwActivity.class.getName(), forget.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check rather than pass.
        assertEquals(2, forget.getIntExtra("register_type", 0));
    }
}
