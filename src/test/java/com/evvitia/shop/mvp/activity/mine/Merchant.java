package com.evvitia.shop.mvp.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.html.HtmlActivityTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Test data for the merchant screens: a logged-in merchant with a shop and goods, picked images, list rows. */
public final class Merchant {
    /** Server calls made through Retrofit since the class loaded. */
    public static final AtomicInteger CALLS = new AtomicInteger();

    static {
        RxJavaPlugins.setOnObservableSubscribe((o, observer) -> {
            if (o.getClass().getName().startsWith("retrofit2.adapter.rxjava2.Call")) CALLS.incrementAndGet();
            return observer;
        });
    }

    private Merchant() {
    }

    /** Camera and storage, which the pickers ask for. */
    public static final String[] MEDIA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void allowMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
    }

    /** A new merchant, logged in, with a shop (waiting for review) of this name; returns the token. */
    public static String withShop(String phone, String shopsname) {
        String token = HtmlActivityTest.login(phone, 2).getToken() + "";
        TestSupport.post("frs_fsgoodshops/updateFsgoodshops", map("token", token, "shopsname", shopsname,
                "phone", phone, "chargingfee", "8", "address", "河西路1号", "shopsexplain", "小店"));
        return token;
    }

    /** The id of the logged-in merchant's shop. */
    public static int shopId(String token) {
        return TestSupport.post("frs_fsgoodshops/findOne", map("token", token, "id", "0"))
                .getAsJsonObject("data").getAsJsonObject("fsgoodshops").get("id").getAsInt();
    }

    /** Adds goods to the merchant's shop, named name1, name2, ... */
    public static void goods(String token, String name, int count) {
        for (int i = 1; i <= count; i++) {
            TestSupport.post("fsgood/updateOne", map("token", token, "name", name + i, "fsgoodmoney", "9.5",
                    "stock", "3", "freight", "2", "twoclassid", "11", "goodimage", "http://img/" + i + ".png"));
        }
    }

    public static Map<String, String> map(String... keyValues) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** A tap as ButterKnife's bindings take it: they drop a tap until the one before has been handled. */
    public static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Answers the picker the activity opened last with image files, as the picker stand-in does. */
    public static ArrayList<String> pick(Activity activity, String... names) throws Exception {
        Intent asked = shadowOf(activity).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = File.createTempFile("pick_" + name, ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            }
            paths.add(file.getPath());
        }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        return paths;
    }

    /** Picks an image with one button and uploads it with the other; waits for the upload's toast. */
    public static void upload(Activity activity, int pickId, int sendId) throws Exception {
        click(activity.findViewById(pickId));
        pick(activity, "up");
        int toasts = ShadowToast.shownToastCount();
        click(activity.findViewById(sendId));
        TestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
        org.junit.Assert.assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** The rows a list shows, laid out on a phone-sized screen. */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            return rv;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public static View row(View root, int position) {
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        if (root instanceof android.widget.TextView && root.isShown()) sb.append(((android.widget.TextView) root).getText()).append('|');
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return sb.toString();
    }
}
