/*
 * Read-only bill record with getters only. It holds the shop and merchant names, the phone number,
 * the address and the receipt image reference recodeimg.
 */
package com.evvitia.shop.mvp.bean;

/**
 * One bill (临时消费) with its receipt image.
 */
public class BillsBean {

    private String shopname;
    private String merchantname;
    private String phonenum;
    private String address;
    private String recodeimg;

    public String getShopname() {
        return shopname;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getAddress() {
        return address;
    }

    public String getRecodeimg() {
        return recodeimg;
    }
}
