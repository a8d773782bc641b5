package com.evvitia.shop.http.converter;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.http.APIService;
import com.evvitia.shop.http.HttpResult;
import com.evvitia.shop.http.exception.ServerException;
import com.evvitia.shop.mvp.bean.OrderPayBean;
import com.google.gson.JsonObject;
import com.lorbenex.shop.common.util.GsonUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The app's Retrofit stack as MyApplication builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CustomGsonResponseBodyConverterTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private static APIService api() {
        // The service comes from the application's component, so these tests exercise the same
        // converter and client the screens use.
        return MyApplication.getInstance().getAppCommponent().getAPIService();
    }

    private static RequestBody body(Map<String, String> map) {
        // GsonUtil turns the map into a JSON string, which is sent with a UTF-8 JSON media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(map));
    }

    @Test
    public void successHandsOnTheTypedData() {
        HttpResult<String> result = api().getCode(body(Collections.singletonMap("username", "13911110001"))).blockingFirst();
        // matches needs the whole string to fit, so only exactly six digits pass: "12345" and
        // "1234567" both fail.
        assertTrue(result.getData().matches("\\d{6}"));
    }

    @Test
    public void failureBecomesServerExceptionWithTheServerText() {
        try {
            // Token "0" belongs to no session, so the server answers with a failure; blockingFirst
            // rethrows the ServerException raised inside the stream.
            api().getUserInfo(body(Collections.singletonMap("token", "0"))).blockingFirst();
            fail("no ServerException");
        } catch (ServerException e) {
            assertEquals("登录失效！", e.getMessage());
        }
    }

    @Test
    public void beanBodyIsSentAsJson() {
        Map<String, String> user = new HashMap<>();
        user.put("username", "13911110002");
        user.put("roleid", "1");
        user.put("password", "123456");
        // The code is fetched for this phone and put into the same map, since registration checks
        // it against the one just handed out.
        user.put("validCode", TestSupport.post("fsuser/validCode", user).get("data").getAsString());
        JsonObject login = TestSupport.post("fsuser/userloginForRegister", user);
        OrderPayBean bean = new OrderPayBean();
        bean.setToken(login.getAsJsonObject("data").get("token").getAsString());
        try {
            // The bean carries only a token, so the call gets past the session check and fails on
            // the next missing field.
            api().getPay(bean).blockingFirst();
            fail("no ServerException");
        } catch (ServerException e) {
            // the token in the bean was read: the server went on to the missing address
            assertEquals("请选择收货地址", e.getMessage());
        }
    }
}
