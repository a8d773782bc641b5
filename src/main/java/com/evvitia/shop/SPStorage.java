/*
 * Gives static read and write access to the app's saved settings. Most values are single keys in
 * MyApplication.preferences, while the user info object and the cart list are stored as Gson JSON
 * through PreferencesUtils. Setters that use preferences directly call commit, which writes
 * synchronously. Every method depends on MyApplication.onCreate having set the preferences and the
 * instance.
 */
package com.evvitia.shop;

import android.text.TextUtils;

import com.lorbenex.shop.common.ComConfig;
import com.lorbenex.shop.common.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvitia.shop.mvp.bean.ShopCartBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.util.PreferencesUtils;

import java.util.List;

public class SPStorage {


    /**
     * 保存用户信息
     *
     * @param userInfoBean
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        // Stores the whole object as one JSON string; getUserInfo returns that raw string, and
        // removeUserInfo, removeUserToken and getRoleId parse it back.
        PreferencesUtils.putString(MyApplication.getInstance(), "user_info", new Gson().toJson(userInfoBean));
    }

    public static String getUserInfo() {
        return PreferencesUtils.getString(MyApplication.getInstance(), "user_info");
    }

    public static void setIsFirstUse(Boolean isFirstUse) {
        MyApplication.preferences.edit().putBoolean("isFirstUse", isFirstUse).commit();
    }

    public static boolean getIsFirstUse() {
        // Defaults to false, so on a fresh install the splash screen takes its branch that goes
        // straight to MainActivity.
        return MyApplication.preferences.getBoolean("isFirstUse", false);
    }

    public static void setIsFirstStart(Boolean isFirstStart) {
        // Writing this flag also sets ComConfig.isMerchant, and getIsFirstStart reloads
        // ComConfig.isMerchant from storage on each read, so the two agree after any call.
        ComConfig.isMerchant = isFirstStart;
        MyApplication.preferences.edit().putBoolean("isFirstStart", isFirstStart).commit();
    }

    public static boolean getIsFirstStart() {
        ComConfig.isMerchant = MyApplication.preferences.getBoolean("isFirstStart", false);
        return ComConfig.isMerchant;
    }

    public static void setCurrentThemeColor(int color) {
        // Stores a color resource id, not a color value. SpalshActivity writes R.color.theme_color
        // or R.color.shoptheme_color, and MyReceiver compares the stored id with theme_color; the
        // default 0 matches neither.
        MyApplication.preferences.edit().putInt("color", color).commit();
    }

    public static int getCurrentThemeColor() {
        return MyApplication.preferences.getInt("color", 0);
    }

    public static void setCurrentToken(int token) {
        MyApplication.preferences.edit().putInt("token", token).commit();
    }

    public static int getCurrentToken() {
        // Returns 0 when no token was saved, including after removeUserToken deletes the key.
        return MyApplication.preferences.getInt("token", 0);
    }

    public static void setCurrentUserName(String userName) {
        MyApplication.preferences.edit().putString("user_name", userName).commit();
    }

    public static String getCurrentUserName() {
        return MyApplication.preferences.getString("user_name", null);
    }


    public static void setCurrentUserPhoto(String photo) {
        MyApplication.preferences.edit().putString("user_photo", photo).commit();
    }

    public static String getCurrentUserPhoto() {
        return MyApplication.preferences.getString("user_photo", null);
    }

    public static void setCurrentUserMerchantPhoto(String merchantphoto) {
        MyApplication.preferences.edit().putString("user_merchant_photo", merchantphoto).commit();
    }

    public static String getCurrentUserMerchantPhoto() {
        return MyApplication.preferences.getString("user_merchant_photo", null);
    }

    public static void setCurrentUserPass(String pass) {
        MyApplication.preferences.edit().putString("user_pass", pass).commit();
    }

    public static String getCurrentUserPass() {
        return MyApplication.preferences.getString("user_pass", null);
    }


    public static void setRemeber(String pass) {
        MyApplication.preferences.edit().putString("user_pass_remember", pass).commit();
    }

    public static String getRemeber() {
        return MyApplication.preferences.getString("user_pass_remember", null);
    }

    public static void setCurrentUserPhone(String phone) {
        MyApplication.preferences.edit().putString("user_phone", phone).commit();
    }

    public static String getCurrentUserPhone() {
        return MyApplication.preferences.getString("user_phone", null);
    }

    public static void setUserShopID(String shopid) {
        MyApplication.preferences.edit().putString("user_shopid", shopid).commit();
    }

    public static String getUserShopID() {
        return MyApplication.preferences.getString("user_shopid", null);
    }




    //huoli
    public static void setCurrentSerach(String serach) {
        MyApplication.preferences.edit().putString("hu_li", serach).commit();
    }

    public static String getCurrentSerach() {
        return MyApplication.preferences.getString("hu_li", null);
    }




    public static void setCurrentUserPassword(String password) {
        MyApplication.preferences.edit().putString("user_pwd", password).commit();
    }

    public static String getCurrentUserPassword() {
        return MyApplication.preferences.getString("user_pwd", null);
    }

    //    设置商家userID
    public static void setCurrentID(int id) {
        MyApplication.preferences.edit().putInt("mc_id", id).commit();
    }

    //    获取商家userID
    public static int getCurrentID() {
        return MyApplication.preferences.getInt("mc_id", 0);
    }

    //    设置通用userID
    public static void setUserID(int userId) {
        MyApplication.preferences.edit().putInt("user_id", userId).commit();
    }

    //    获取通用userID
    public static int getUserID() {
        return MyApplication.preferences.getInt("user_id", 0);
    }

    //    认证字段
    public static void setVersifyStatus(String status) {
        // A null or empty status is stored as "", so after this setter the getter returns a
        // non-null string that callers can call equals on.
        MyApplication.preferences.edit().putString("versify_status", TextUtils.isEmpty(status) ? "" : status).commit();
    }

    //    获取认证字段
    public static String getVersifyStatus() {
        return MyApplication.preferences.getString("versify_status", "");
    }

    // 保存地址
    public static void setCurrentADDRESS(String address) {
        MyApplication.preferences.edit().putString("address", address).commit();
    }

    public static String getCurrentADDRESS() {
        return MyApplication.preferences.getString("address", null);
    }

    // 纬度
    public static void setCurrentLATITUDE(String latitude) {
        MyApplication.preferences.edit().putString("latitude", latitude).commit();
    }

    public static String getCurrentLATITUDE() {
        return MyApplication.preferences.getString("latitude", null);
    }

    // 经度
    public static void setCurrentLONGITUDE(String longitude) {
        // The key includes a trailing space; the getter uses the same spelling, and any other
        // reader must match it exactly.
        MyApplication.preferences.edit().putString("longitude ", longitude).commit();
    }

    public static String getCurrentLONGITUDE() {
        return MyApplication.preferences.getString("longitude ", null);
    }


    /**
     * 注销用户（用户信息置为0）
     */
    public static void removeUserInfo() {
        // When user info JSON is present, it is parsed, its token is set to 0, its user is set to
        // null, and it is saved again. Then the mc_id, hu_li, user_name, user_pass and user_info
        // keys are removed, each with its own commit. The separate token key is left for
        // removeUserToken.
        String userInfoBeanJson = getUserInfo();
        if (StringUtils.isNotEmpty(userInfoBeanJson)) {
            UserInfoBean userInfoBean = new Gson().fromJson(userInfoBeanJson, new TypeToken<UserInfoBean>() {
            }.getType());
            userInfoBean.setToken(0);
            userInfoBean.setUser(null);
            saveUserInfo(userInfoBean);
        }
        MyApplication.preferences.edit().remove("mc_id").commit();
        MyApplication.preferences.edit().remove("hu_li").commit();
        MyApplication.preferences.edit().remove("user_name").commit();
        MyApplication.preferences.edit().remove("user_pass").commit();
        MyApplication.preferences.edit().remove("user_info").commit();
    }

    /**
     * 只注销了密码
     */
    public static void removeUserPhoneAndPwd(){
        MyApplication.preferences.edit().remove("user_pass").commit();
    }

    /**
     * token值置0
     */
    public static void removeUserToken() {
        // Zeroes the token inside the saved JSON but keeps the user object, then deletes the
        // separate token key so that getCurrentToken returns 0.
        String userInfoBeanJson = getUserInfo();
        if (StringUtils.isNotEmpty(userInfoBeanJson)) {
            UserInfoBean userInfoBean = new Gson().fromJson(userInfoBeanJson, new TypeToken<UserInfoBean>() {
            }.getType());
            userInfoBean.setToken(0);
            saveUserInfo(userInfoBean);
        }
        MyApplication.preferences.edit().remove("token").commit();
    }


    public static String getRoleId() {
        String userInfoBeanJson = getUserInfo();
        // Returns null when no user info is saved; otherwise it reads the role id from the parsed
        // user and appends "", so role 2 gives "2".
        if (StringUtils.isEmpty(userInfoBeanJson)) {
            return null;
        }
        UserInfoBean userInfoBean = new Gson().fromJson(userInfoBeanJson, new TypeToken<UserInfoBean>() {
        }.getType());
        return userInfoBean.getUser().getRoleid()+"";
    }
    /**
     * 保存购物车商品
     *
     * @param list
     */
    public static void setShopCartData(List<ShopCartBean.DataBean> list) {
        // Saves the list as one JSON array string; getShopCartData returns it unparsed, so callers
        // deserialize it themselves.
        PreferencesUtils.putString(MyApplication.getInstance(), "shopcart_data", new Gson().toJson(list));
    }

    public static String getShopCartData() {
        return PreferencesUtils.getString(MyApplication.getInstance(), "shopcart_data");
    }

}
