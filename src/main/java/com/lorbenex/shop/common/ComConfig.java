package com.lorbenex.shop.common;

/**
 * 全局配置
 */
public class ComConfig {
    /** 与 SPStorage 的 isFirstStart 同步: true 为商家模式 */
    public static boolean isMerchant = false;
}
