package com.evvitia.shop;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitia.shop.mvp.activity.LoginTest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buyers, merchants with a shop of their own, and what they own, made through the stand-in
 * server's endpoints; the app's login state; finding views by their text; pulling a list to refresh.
 */
public final class Shoppers {
    private static int seq;

    private Shoppers() {
    }

    /** Registers a new account (roleid 1 buyer, 2 merchant) and returns its token. */
    public static int register(int roleid) {
        String phone = String.format("1%d%09d", 6 + roleid, (System.nanoTime() / 1000 + ++seq) % 1000000000);
        return LoginTest.register(phone, roleid).getToken();
    }

    /** A new merchant with a shop of this name selling goods at these prices (named name+"货"+i); returns the merchant's token. */
    public static int shop(String name, double... prices) {
        int token = register(2);
        call("frs_fsgoodshops/updateFsgoodshops", token, "shopsname", name, "chargingfee", 10, "phone", "13900000000");
        for (int i = 0; i < prices.length; i++) {
            call("fsgood/updateOne", token, "name", name + "货" + i, "fsgoodmoney", prices[i], "stock", 100, "twoclassid", 11);
        }
        return token;
    }

    /** The ids of the merchant's goods, first made first. */
    public static int[] goods(int merchant) {
        List<JsonElement> rows = new ArrayList<>();
        call("fsgood/findAll", merchant, "roleid", 2, "currentPage", 1).getAsJsonObject().getAsJsonArray("data").forEach(rows::add);
        int[] ids = new int[rows.size()];
        for (int i = 0; i < ids.length; i++) ids[ids.length - 1 - i] = rows.get(i).getAsJsonObject().get("id").getAsInt();
        return ids;
    }

    /** Adds a delivery address (status 1 makes it the default) and returns its id. */
    public static int address(int token, String name, int status) {
        call("fsaddress/saveOne", token, "id", 0, "name", name, "phone", "13912345678", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "address", "文三路1号", "status", status);
        JsonElement last = null;
        for (JsonElement a : call("fsaddress/findAll", token).getAsJsonArray()) last = a;
        return last.getAsJsonObject().get("id").getAsInt();
    }

    /** Calls the server with the token and these key/value pairs; the call must succeed; returns its data. */
    public static JsonElement call(String path, int token, Object... kv) {
        Map<String, Object> body = map(kv);
        if (token != 0) body.put("token", token);
        JsonObject answer = TestSupport.post(path, body);
        assertTrue(path + ": " + answer, answer.get("success").getAsBoolean());
        return answer.get("data");
    }

    public static <T> T parse(JsonElement json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /** What the app keeps after a login: token, logged in, merchant or buyer mode and its theme. */
    public static void login(int token, boolean merchant) {
        SPStorage.setCurrentToken(token);
        SPStorage.setIsFirstUse(true);
        SPStorage.setIsFirstStart(merchant);
        SPStorage.setCurrentThemeColor(merchant ? R.color.shoptheme_color : R.color.theme_color);
    }

    /** Lets answers arrive and the views lay out. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks and lets the click's work run (ButterKnife takes no second click before that). */
    public static void click(View v) {
        v.performClick();
        settle();
    }

    /** Pulls the list under root down: runs the refresh listener of its SwipeRefreshLayout. */
    public static void pullToRefresh(View root) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe(root))).onRefresh();
    }

    private static SwipeRefreshLayout swipe(View v) {
        if (v instanceof SwipeRefreshLayout) return (SwipeRefreshLayout) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SwipeRefreshLayout found = swipe(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with this id in the nearest ancestor of v (v included) that holds one. */
    public static View near(View v, int id) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View found = p.findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
