/*
 * Holds the web page addresses the app loads. Each one is built when the class initialises by
 * appending a page path to HOST, which comes from the system property shop.server or a built-in
 * default. Most constants end with a query parameter and an equals sign, such as token=, id= or
 * uid=, so callers append the value directly. The strings are joined at class load, so setting
 * shop.server later does not change them; the page fields are not final and can be reassigned.
 */
package com.evvitia.shop.mvp.html;

/**
 * HtmlActivity checks its page URL against HTML_MERCHANT with contains, so that whole prefix,
 * token= included, is what marks the merchant page.
 */
public class HtmlUrl {
    /** 服务器地址: 系统属性 shop.server 可改为本机 */
    public static final String HOST = System.getProperty("shop.server", "http://203.0.113.10:80");

    /**
     * 关于我们
     */
     public static String HTML_ABOUTUS_WITH_VERSION = HOST + "/pages/aboutus.html";

    /**
     * 店铺
     */
     public static String HTML_SHOPSTORES = HOST + "/frweb/pages/mycare.html?token=";
    /**
     * 好友
     */
     public static String HTML_FRIEND = HOST + "/frweb/pages/myfrinds.html?id=";
    /**
     * 商品列表
     */
     public static String HTML_STORES = HOST + "/frweb/pages/goodsstores.html?token=";
    /**
     * 商家资料页
     */
     public static String HTML_MERCHANT = HOST + "/frweb/pages/merchantData.html?token=";
    /**
     * 修改系统信息
     */
     public static String HTML_MODUNSYSTEM = HOST + "/frweb/pages/modunSystem.html?token=";
    /**
     * 历史订单
     */
     public static String HTML_ORDER = HOST + "/frweb/pages/order.html?token=";
    /**
     * 商品评价
     */
     public static String HTML_REVIEWSHOPSTORES = HOST + "/frweb/pages/review.html?token=";

    /**
     * 地址管理
     */
     public static String HTML_ADDRESS = HOST + "/frweb/pages/address.html?token=";
    /**
     * 添加商品
     */
     public static String HTML_GOOD = HOST + "/frweb/pages/goodAdd.html?token=";
    /**
     * 地图抓取定位坐标
     */
     public static String HTML_LOCAL = HOST + "/frweb/pages/mapInfo.html";
    /**
     * 商品详情
     */
     public static String HTML_PRODUCT_DETAIL = HOST + "/frweb/pages/goodDetail.html?id=";
    /**
     * 购物车
     */
     public static String HTML_SHOPCAR = HOST + "/frweb/pages/shoppingCar.html?id=";
    /**
     * 宝妈/宝爸圈  主页
     */
     public static String HTML_HOME = HOST + "/frweb/pages/index.html?id=";
    /**
     * 消息管理
     */
     public static String HTML_MESSAGE = HOST + "/frweb/pages/talkmessage.html?uid=";
    /**
     * 搜索
     */
     public static String HTML_SEARCH = HOST + "/frweb/pages/newsearch.html";
    /**
     * 在线客服
     */
     public static String HTML_SERVICE = HOST + "/frweb//pages/message.html?uid=";
    /**
     * 建议
     */
     public static String HTML_SUGGESTION = HOST + "/frweb/pages/pcsuggestion.html?id=";

    /**
     * 商品详情
     */
     public static String HTML_SHOP_DETAIL = HOST + "/frweb/pages/goodPutwo.html?id=";
}
