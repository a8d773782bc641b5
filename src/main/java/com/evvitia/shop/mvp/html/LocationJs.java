/*
 * Acts as the JavaScript bridge that HtmlActivity registers under AndroidMethod. Web pages call
 * these annotated methods to read stored user, token and location data, save user data, open
 * native screens, pick and upload images, and share content. Methods that set results, finish the
 * page or start picking cast the context to HtmlActivity, so they need an HtmlActivity host.
 * Results go back as return values, as an activity result set on the host before it finishes, or,
 * for images, through the callback name stored in HtmlActivity.takePhoto. WebView calls these
 * methods on a thread other than the UI thread.
 */
package com.evvitia.shop.mvp.html;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorbenex.shop.common.base.PermissionsChecker;
import com.lorbenex.shop.common.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvitia.shop.MainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.activity.RegisterActivity;
import com.evvitia.shop.mvp.activity.good.GoodOnePayActivity;
import com.evvitia.shop.mvp.activity.good.GoodUdDeTwoActivity;
import com.evvitia.shop.mvp.activity.mine.ShopsActivity;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.bean.GoodDetailBean;
import com.evvitia.shop.mvp.bean.LocationInfoBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 首页顶部定位
 */

public class LocationJs extends Activity {

    /**
     * Intent extra key under which backLocation returns the parsed LocationInfoBean.
     */
    public static final String LOCATION_INFO = "location_info";
    private WebView webView;
    private Context context;

    /**
     * Holds the last URI built by the four-argument shareProduct for the downloaded image.
     */
    private Uri shareUri;

    public LocationJs(WebView webView, Context context) {
        this.context = context;
        this.webView = webView;
        mPermissionsChecker = new PermissionsChecker(context);
    }

    @JavascriptInterface
    public void backLocation(String locationInfo) {
        System.out.println(locationInfo);
        // Parses the page's JSON, returns it to whoever opened the page with a fixed result code,
        // and closes the page.
        LocationInfoBean bean = new Gson().fromJson(locationInfo, LocationInfoBean.class);
        Intent intent = new Intent();
        intent.putExtra(LOCATION_INFO, bean);
        ((HtmlActivity) context).setResult(278311125, intent);
        ((HtmlActivity) context).finish();
    }

    @JavascriptInterface
    public String getUserInfo() {
        String userInfo = SPStorage.getUserInfo();
        System.out.println("LocationJs---------------getUserInfo=>" + userInfo);
        return userInfo;
    }

    @JavascriptInterface
    public void back() {
        ((HtmlActivity) context).finish();
    }

    @JavascriptInterface
    public void home() {  //跳转至首页
        // Starts MainActivity from a Runnable posted through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void shop(String shop) { //跳转至店铺界面
        Intent intent = new Intent(context, ShopsActivity.class);
        // Throws NumberFormatException if the page passes a non-numeric shop id, and then nothing
        // opens.
        intent.putExtra("shopid", Integer.parseInt(shop));
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void buyNow(String jsonproduct, int goods_count) { //立即购买
        // Wraps the product JSON in a GoodDetailBean and passes it, with the count, to the pay
        // screen.
        GoodDetailBean.FsgoodBean bean = new Gson().fromJson(jsonproduct, new TypeToken<GoodDetailBean.FsgoodBean>() {
        }.getType());
        GoodDetailBean detailBean = new GoodDetailBean();
        detailBean.setFsgood(bean);
        AddressBean addressInfo = new Gson().fromJson("", new TypeToken<AddressBean>() {
        }.getType());
        Intent intent = new Intent(context, GoodOnePayActivity.class);
        intent.putExtra("bean", detailBean);
        intent.putExtra("addressInfo", addressInfo);
        intent.putExtra("goods_count", goods_count);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public String getToken() {
        String userInfo = SPStorage.getUserInfo();
        // With no stored user info, opens the login screen and returns an empty token; otherwise
        // returns the parsed token as text.
        if (StringUtils.isEmpty(userInfo)) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return "";
        }
        UserInfoBean mBean = new Gson().fromJson(userInfo, new TypeToken<UserInfoBean>() {
        }.getType());
        return mBean.getToken() + "";
    }

    @JavascriptInterface
    public void productEdit(int id) {
        Intent mIntent = new Intent(context, GoodUdDeTwoActivity.class);
        mIntent.putExtra("id", id);
        context.startActivity(mIntent);
    }

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private PermissionsChecker mPermissionsChecker;
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void selectImage(final int requestCode, final int maxCount, final int ptype) {
        // If the camera or either storage permission is missing, only the permission request is
        // made and no gallery opens, so the page must call again once permission is granted.
        // Otherwise ptype 1 opens the cropping single picker and any other value opens the multi
        // picker.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(((Activity) context), PERMISSIONS, requestCode);
        } else {
            if (1 == ptype) {
                ((HtmlActivity) context).jumptoPhoto();
            } else {
                ((HtmlActivity) context).jumptoPhotoNoCut();
            }
        }
    }

    @JavascriptInterface
    public void takePhoto(String callback) { //头像
        ((HtmlActivity) context).takePhoto = callback;
        // Stores the callback before picking so that HtmlActivity.onUpImg can call it with the
        // uploaded result.
        selectImage(1, 1, 1);
    }

    @JavascriptInterface
    public void takePhotoNoCut(String callback) { //货品
        ((HtmlActivity) context).takePhoto = callback;
        selectImage(1, 9, 2);
    }

    @JavascriptInterface
    public void takeAddress(String addressjson) { //收货地址
        Intent intent = new Intent();
        // Returns the chosen address to the caller with result code 1, then closes the page.
        AddressBean addressBean = new Gson().fromJson(addressjson, new TypeToken<AddressBean>() {
        }.getType());
        intent.putExtra("addressInfo", addressBean);
        ((HtmlActivity) context).setResult(1, intent);
        ((HtmlActivity) context).finish();
    }

    @JavascriptInterface
    public void syncMerchantInfo(String userjson) {  //更新用户信息

        UserInfoBean.UserBean user = new Gson().fromJson(userjson, new TypeToken<UserInfoBean.UserBean>() {
        }.getType());
        UserInfoBean bean = new UserInfoBean();
        bean.setUser(user);
        // Reads the user's token as text and parses it as an int; a non-numeric token throws and
        // nothing is saved.
        bean.setToken(Integer.parseInt(user.getToken().toString()));

        SPStorage.saveUserInfo(bean);
        String userInfo = SPStorage.getUserInfo();
        System.out.print(userInfo);
    }


    @JavascriptInterface
    public void backLog() {  //退出 跳转登录页

        // Clears the stored login state and resets the theme colour to theme_color before the
        // login screen opens.
        SPStorage.setIsFirstUse(false);
        SPStorage.setUserID(-1);
        SPStorage.setCurrentUserPhoto("");
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        SPStorage.getRemeber();
        SPStorage.removeUserPhoneAndPwd();
        SPStorage.removeUserToken();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void selectThis(String page) {  //选中当前界面
        System.out.println(page);
    }


    @JavascriptInterface
    public void backToMenu(final int page) {  //跳转默认界面
        // Opens MainActivity and passes the requested tab under the extra tabindex.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tabindex", page);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void shareProduct(String jsondata) {  //分享好友

        try {
            // Of the JSON fields, title becomes the shared text and content becomes the chooser
            // title. Malformed JSON is caught silently, and then nothing is shared.
            JSONObject obj = new JSONObject(jsondata);
            String title = obj.optString("title");
            String content = obj.optString("content");
            String image = obj.optString("image");
            String url = obj.optString("url");
            String id = obj.optString("id");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, title);
            Intent chooser = Intent.createChooser(intent, content);
            context.startActivity(chooser);
        } catch (Exception e) {

        }


    }

    @JavascriptInterface
    public void shareProduct(final String title, Uri uri) {  //分享好友
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                intent.putExtra("sms_body", title);
            } else {
                intent.setType("text/plain");
            }
            intent.putExtra(Intent.EXTRA_TEXT, title);
            context.startActivity(intent);

        } catch (Exception e) {

        }
    }

    /**
     * Downloads an image with a 30-second connect timeout. Returns null on any response other than
     * 200 or on an IOException, and disconnects in finally whenever a connection was opened.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    public void saveFile(Bitmap bm) throws IOException {
        // Writes one fixed file in the Download folder as JPEG at quality 50, overwriting the
        // previous share image.
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Download/imgurl.jpg");
        FileOutputStream fos = new FileOutputStream(dirFile);
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    @JavascriptInterface
    public void shareProduct(final String title, final String content, String id, final String imageUrl) {  //分享朋友圈
        try {
            Bitmap bitmap = getBitmap(imageUrl);
            // A failed download gives a null bitmap, so saveFile throws; the catch prints the
            // error and nothing is shared.
            saveFile(bitmap);
            String filename = Environment.getExternalStorageDirectory().getPath() + "/Download/imgurl.jpg";
            File file = new File(filename);
            // Below API 24 a plain file URI is used; from API 24 a FileProvider content URI is
            // needed, because Android no longer lets apps pass file URIs to each other.
            if (Build.VERSION.SDK_INT < 24) {
                shareUri = Uri.fromFile(file);
            } else {
                shareUri = FileProvider.getUriForFile(context, "cn.izis.whteachtest.provider", file);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            //主题
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            //分享图片
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            context.startActivity(Intent.createChooser(intent, content));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @JavascriptInterface
    public String currentLongLat() {  //当前坐标
        String latitude = "";
        try {
            // Builds a JSON object whose keys long and lat hold the stored coordinates, and
            // returns an empty string if building it throws.
            JSONObject json = new JSONObject();
            latitude = SPStorage.getCurrentLATITUDE();
            json.put("long", SPStorage.getCurrentLONGITUDE());
            json.put("lat", latitude);
            return json.toString();
        } catch (Exception e) {

        }
        return "";
    }

    @JavascriptInterface
    public String currentPlace() {  //当前地理位置信息
        String place = "";
        try {
            // Returns the stored address, or an empty string if reading it throws.
            place = SPStorage.getCurrentADDRESS();
            return place;
        } catch (Exception e) {

        }
        return "";
    }

    @JavascriptInterface
    public void jumpHtml(String url) {  //用来页面跳转
        // Opens a new HtmlActivity that loads the given URL from the html_url extra.
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("html_url", url);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void saveUserInfo(String userInfo) { //保存用户信息
        // Replaces the stored user info with the page's full UserInfoBean JSON, which getUserInfo
        // and getToken then read.
        UserInfoBean user = new Gson().fromJson(userInfo, new TypeToken<UserInfoBean>() {
        }.getType());
        SPStorage.saveUserInfo(user);
    }

    @JavascriptInterface
    public void goRegister() {  //跳转到注册页面
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void car(){

    }

}
