/*
 * Robolectric tests for HtmlActivity, the screen that shows a web page in its WebView. open builds
 * the activity from an "html_url" extra, and web reads the shadow of that WebView. Together they
 * let the tests check the loaded URL, the "AndroidMethod" bridge, back-key handling and the photo
 * pick-and-upload round trip. login puts a registered user's session into SPStorage and is shared
 * with other test classes. pickAndUpload drives the photo path end to end: the bridge starts the
 * picker, the picker's result goes back to the activity, and the test waits for the
 * javascript:onPhotos call the activity loads.
 */
package com.evvitia.shop.mvp.html;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.activity.LoginTest;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.luck.picture.lib.PictureSelectorActivity;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {

    @BeforeClass
    public static void up() {
        // Done once before any test in the class, because page URLs are expected on the server's
        // base URL (see the first test).
        TestSupport.server();
    }

    /** A logged-in buyer (1) or merchant (2); other tests use it too. */
    public static UserInfoBean login(String phone, int roleid) {
        UserInfoBean bean = LoginTest.register(phone, roleid);
        SPStorage.saveUserInfo(bean);
        SPStorage.setCurrentToken(bean.getToken());
        SPStorage.setUserID(bean.getUser().getId());
        SPStorage.setIsFirstUse(true);
        // Role 1 gets theme_color; every other roleid gets shoptheme_color.
        SPStorage.setCurrentThemeColor(roleid == 1 ? R.color.theme_color : R.color.shoptheme_color);
        return bean;
    }

    static HtmlActivity open(String url) {
        // setup() takes the activity through create, start and resume, so the WebView has already
        // been given its URL when a test reads it.
        return Robolectric.buildActivity(HtmlActivity.class, new Intent().putExtra("html_url", url)).setup().get();
    }

    static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    @Test
    public void opensThePageWithTheBridge() {
        HtmlActivity activity = open(HtmlUrl.HTML_GOOD + 5);
        // The expected URL shows the appended 5 arriving as the token query value on the test
        // server's base URL.
        assertEquals(TestSupport.server().getBaseUrl() + "/frweb/pages/goodAdd.html?token=5", web(activity).getLastLoadedUrl());
        assertTrue(web(activity).getJavascriptInterface("AndroidMethod") instanceof LocationJs);
    }

    @Test
    public void backGoesBackInThePageExceptOnAnUnreviewedMerchantPage() {
        SPStorage.setVersifyStatus("0");
        HtmlActivity activity = open(HtmlUrl.HTML_MERCHANT + 5);
        ShadowWebView web = web(activity);
        // With history reported as available, only the review status decides whether back goes
        // back in the page.
        web.setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With status "0" on a merchant page, the key is still consumed (true) but goBack is not
        // called; with "2" it is called once.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(0, web.getGoBackInvocations());
        SPStorage.setVersifyStatus("2");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, web.getGoBackInvocations());
    }

    /**
     * Content of the picked file; the upload test compares the bytes it downloads with this array.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /** The page asks for photos (through ask), the picker returns one picked file; gives the URLs the page's callback gets. */
    private static JSONArray pickAndUpload(HtmlActivity activity, Runnable ask) throws Exception {
        // Camera and storage permissions are granted before the bridge call so the test reaches
        // the picker.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Remembered so the wait below can tell when the callback URL has been loaded.
        String before = web(activity).getLastLoadedUrl();
        ask.run();
        // The bridge call must have started an activity for result; its intent is reused to build
        // the picker and to route the result back.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get());
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), PHOTO);
        // The picker's own next started activity answers with the temp file as the chosen item.
        picker.receiveResult(picker.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result reaches HtmlActivity under the original request intent, as a real
        // result would.
        shadowOf(activity).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        // The upload finishes asynchronously, so the test waits until the WebView's last loaded
        // URL changes.
        TestSupport.await(() -> !web(activity).getLastLoadedUrl().equals(before));
        String call = web(activity).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:onPhotos('"));
        // Removes the prefix and the trailing two characters "')", so
        // "javascript:onPhotos('[\"u\"]')" becomes "[\"u\"]".
        return new JSONArray(call.substring("javascript:onPhotos('".length(), call.length() - 2));
    }

    @Test
    public void pickedPhotosAreUploadedAndTheirUrlsGivenToThePage() throws Exception {
        HtmlActivity activity = open(HtmlUrl.HTML_GOOD + 5);
        LocationJs js = (LocationJs) web(activity).getJavascriptInterface("AndroidMethod");
        JSONArray urls = pickAndUpload(activity, () -> js.takePhotoNoCut("onPhotos"));
        assertEquals(1, urls.length());
        // Fetching the returned URL reads the upload back, so the test proves that the same bytes
        // reached the server.
        try (InputStream in = new URL(urls.getString(0)).openStream()) {
            assertArrayEquals(PHOTO, readAll(in));
        }
    }

    @Test
    public void aCroppedPickAfterAMultiPickUploadsTheCrop() throws Exception {
        HtmlActivity activity = open(HtmlUrl.HTML_MERCHANT + 5);
        LocationJs js = (LocationJs) web(activity).getJavascriptInterface("AndroidMethod");
        pickAndUpload(activity, () -> js.takePhotoNoCut("onPhotos"));
        // A no-cut pick comes first, so the cropping pick must still upload the cropped file,
        // whose name matches pick_*.jpg.
        String url = pickAndUpload(activity, () -> js.takePhoto("onPhotos")).getString(0);
        assertTrue(url, url.matches(".*/pick_[^/]*\\.jpg"));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Copies one byte at a time until read() gives -1 at end of stream.
        for (int b; (b = in.read()) >= 0; ) out.write(b);
        return out.toByteArray();
    }
}
