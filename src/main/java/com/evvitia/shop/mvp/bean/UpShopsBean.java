/*
 * Carries the editable fields of one shop as a single flat object, with images as a list of
 * strings rather than the image records that ShopsBean uses. Every accessor stores or returns its
 * field directly with no checks, so unset strings and lists are null and unset numbers are 0.
 */
package com.evvitia.shop.mvp.bean;

import java.util.List;

public class UpShopsBean {

    /**
     * A String here, whereas the shop types in ShopsBean and YouLikeBean hold token as Object.
     */
    private String token;
    private int id;
    private String shopsname;
    /**
     * The list reference is kept as given, so later changes to the caller's list show up here too.
     */
    private List<String> shopsimage;
    private String shopimg;
    /**
     * A double, so decimal fees may carry rounding error.
     */
    private double chargingfee;
    private String shopsexplain;
    private String address;
    private String phone;
    /**
     * Coordinates are text with no range or format check; callers must parse them before any
     * numeric use.
     */
    private String shoplongitude;
    private String shoplatitude;
    private String wechatqrcode;
    private String alipayqrcode;

    public String getAlipayqrcode() {
        return alipayqrcode;
    }

    public void setAlipayqrcode(String alipayqrcode) {
        this.alipayqrcode = alipayqrcode;
    }

    public String getWechatqrcode() {
        return wechatqrcode;
    }

    public void setWechatqrcode(String wechatqrcode) {
        this.wechatqrcode = wechatqrcode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopsname() {
        return shopsname;
    }

    public void setShopsname(String shopsname) {
        this.shopsname = shopsname;
    }

    public List<String> getShopsimage() {
        return shopsimage;
    }

    public void setShopsimage(List<String> shopsimage) {
        this.shopsimage = shopsimage;
    }

    public String getShopimg() {
        return shopimg;
    }

    public void setShopimg(String shopimg) {
        this.shopimg = shopimg;
    }

    public double getChargingfee() {
        return chargingfee;
    }

    public void setChargingfee(double chargingfee) {
        this.chargingfee = chargingfee;
    }

    public String getShopsexplain() {
        return shopsexplain;
    }

    public void setShopsexplain(String shopsexplain) {
        this.shopsexplain = shopsexplain;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShoplongitude() {
        return shoplongitude;
    }

    public void setShoplongitude(String shoplongitude) {
        this.shoplongitude = shoplongitude;
    }

    public String getShoplatitude() {
        return shoplatitude;
    }

    public void setShoplatitude(String shoplatitude) {
        this.shoplatitude = shoplatitude;
    }
}
