/*
 * Holds app-wide constants: preference keys for the signed-in user, token, cart, address and
 * colour; activity request codes and crop sizes for getting a photo; and server URLs built from
 * one host. The two mutable static Uri fields carry the camera and crop output locations from the
 * code that launches those activities to the code that reads their results.
 */
package com.lorbenex.shop.common.constant;

import android.net.Uri;

public class AppConstants {

    public static final String USER_INFO = "user_info";
    public static final String IsFirstUse = "isFirstUse";
    public static final String IsFirstStart = "isFirstStart";
    public static final String CURRENT_HULI = "hu_li";

    //网络请求时候保存登录信息，
    public static final String CURRENT_USER_ID = "mc_id";
    public static final String USER_ID = "user_id";
    public static final String CURRENT_USER_NAME = "user_name";
    public static final String CURRENT_USER_PASS = "user_pass";
    public static final String CURRENT_USER_PWD = "user_pwd";
    public static final String CURRENT_USER_FLAG = "user_pass_remember";
    public static final String CURRENT_USER_MERCHANT_PHOTO = "user_merchant_photo";
    public static final String CURRENT_USER_PHONE = "user_phone";
    public static final String CURRENT_USER_PHOTO = "user_photo";
    public static final String CURRENT_USER_SHOPID = "user_shopid";

    public static final String CURRENT_TOKEN = "token";

    //拍照
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_ALBUM = 5002;
    /**
     * Not final, so it is set when the camera is launched and read back when its result arrives;
     * both sides share this one static value.
     */
    public static Uri IMAGE_URI_FROM_CAMERA;

    //裁剪图片
    public static final int CROP_IMAGE = 5003;
    /**
     * Shared the same way as IMAGE_URI_FROM_CAMERA, between starting the crop and handling the
     * CROP_IMAGE result.
     */
    public static Uri CROP_IMAGE_URI;

    //裁剪图片要求尺寸
    public static final int CROP_PORTRAIT_X = 100;
    public static final int CROP_PORTRAIT_Y = 100;

    public static final String LONGITUDE="longitude ";
    public static final String LATITUDE="latitude";
    public static final String SHOPCART_DATA="shopcart_data";
    public static final String ADDRESS="address";
    public static final String CURRENT_COLOR="color";

    public static final String SHOPID = "1";

    /***
     * 服务器地址: 系统属性 shop.server 可改为本机
     */
    public static final String HOST = System.getProperty("shop.server", "http://203.0.113.1:80");

    /***
     * 请求地址
     */
    public static final String BASE_URL = HOST + "/frshop/";

    /**
     * Unlike the other URLs, this one is not built from HOST, so the shop.server property does not
     * change it.
     */
    public static final String BASE_URL2 = "https://shop-api.example/api/public/index.php/";
    /**
     * Each HOST-based URL is fixed once at class load, so setting shop.server after this class is
     * loaded has no effect.
     */
    public static final String BASE_URL_V1 = HOST + "/frweb/";

    //最基本的URl
    public static final String BASE_HTML_URL = HOST + "/";

    /**
     * Has no trailing slash, unlike BASE_HTML_URL.
     */
    public static final String IMAGE_URL = HOST;

    /**
     * 个人中心
     */
    public static final int USERFRAGMENT = 0;
    /**
     * 菜单列表
     */
    public static final int SHOPFRAGMENT = 1;

    public static final int YI = 1;
    public static final int ER = 2;

    public static final int TH = 3;

}
