package com.evvitia.shop.mvp.html;

public class HtmlUrl {
    /**
     * 关于我们
     */
     public static String HTML_ABOUTUS_WITH_VERSION = "http://203.0.113.10:80/pages/aboutus.html";

    /**
     * 店铺
     */
     public static String HTML_SHOPSTORES = "http://203.0.113.10:80/frweb/pages/mycare.html?token=";
    /**
     * 好友
     */
     public static String HTML_FRIEND = "http://203.0.113.10:80/frweb/pages/myfrinds.html?id=";
    /**
     * 商品列表
     */
     public static String HTML_STORES = "http://203.0.113.10:80/frweb/pages/goodsstores.html?token=";
    /**
     * 商家资料页
     */
     public static String HTML_MERCHANT = "http://203.0.113.10:80/frweb/pages/merchantData.html?token=";
    /**
     * 修改系统信息
     */
     public static String HTML_MODUNSYSTEM = "http://203.0.113.10:80/frweb/pages/modunSystem.html?token=";
    /**
     * 历史订单
     */
     public static String HTML_ORDER = "http://203.0.113.10:80/frweb/pages/order.html?token=";
    /**
     * 商品评价
     */
     public static String HTML_REVIEWSHOPSTORES = "http://203.0.113.10:80/frweb/pages/review.html?token=";

    /**
     * 地址管理
     */
     public static String HTML_ADDRESS = "http://203.0.113.10:80/frweb/pages/address.html?token=";
    /**
     * 添加商品
     */
     public static String HTML_GOOD = "http://203.0.113.10:80/frweb/pages/goodAdd.html?token=";
    /**
     * 地图抓取定位坐标
     */
     public static String HTML_LOCAL = "http://203.0.113.10:80/frweb/pages/mapInfo.html";
    /**
     * 商品详情
     */
     public static String HTML_PRODUCT_DETAIL = "http://203.0.113.10:80/frweb/pages/goodDetail.html?id=";
    /**
     * 购物车
     */
     public static String HTML_SHOPCAR = "http://203.0.113.10:80/frweb/pages/shoppingCar.html?id=";
    /**
     * 宝妈/宝爸圈  主页
     */
     public static String HTML_HOME = "http://203.0.113.10:80/frweb/pages/index.html?id=";
    /**
     * 消息管理
     */
     public static String HTML_MESSAGE = "http://203.0.113.10:80/frweb/pages/talkmessage.html?uid=";
    /**
     * 搜索
     */
     public static String HTML_SEARCH = "http://203.0.113.10:80/frweb/pages/newsearch.html";
    /**
     * 在线客服
     */
     public static String HTML_SERVICE = "http://203.0.113.10:80/frweb//pages/message.html?uid=";
    /**
     * 建议
     */
     public static String HTML_SUGGESTION = "http://203.0.113.10:80/frweb/pages/pcsuggestion.html?id=";

    /**
     * 商品详情
     */
     public static String HTML_SHOP_DETAIL = "http://203.0.113.10:80/frweb/pages/goodPutwo.html?id=";
}
