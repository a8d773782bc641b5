/*
 * Holds one page of shop records. pageCount and totalSize are plain counts stored as given, and
 * data is a list of DataBean entries, one per shop. Every accessor reads or writes its field
 * directly with no checks, so the counts need not match the list size and callers must check both.
 * Unset fields keep Java defaults: 0 for numbers, and null for the list and for strings.
 */
package com.evvitia.shop.mvp.bean;

import java.util.ArrayList;

public class CheckShopsBean {

    private int pageCount;
    private int totalSize;
    /**
     * The list is stored and returned by reference: the list passed to setData is the same object
     * getData returns, so a later change made through either one shows in both. It is null until
     * set, not an empty list.
     */
    private ArrayList<DataBean> data;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Takes an ArrayList rather than a List, so a list of another kind, such as the one
     * Arrays.asList returns, must be copied into an ArrayList before it can be passed here.
     */
    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop's record. Several fields are typed Object, so they accept any value or null and
     * carry no type, and reading them needs an instanceof check or a cast.
     */
    public static class DataBean {

        private Object token;
        private Object currentPage;
        private int id;
        private String shopsname;
        private String shopimg;
        private String phone;
        private String address;
        /**
         * Held as a String here, while the shop beans nested in GoodBean and GoodDetailBean hold
         * chargingfee as a double, so moving a value between them needs parsing.
         */
        private String chargingfee;
        private String shopsexplain;
        /**
         * A long that defaults to 0 when unset; nothing here fixes its unit.
         */
        private long createtime;
        private int fsuserid;
        /**
         * Latitude and longitude are Object here but String in the other shop beans, so a value
         * read here must be checked before it is used as a String.
         */
        private Object shoplatitude;
        private Object shoplongitude;
        private String alipayqrcode;
        private String wechatqrcode;
        private int status;
        private Object shopsimage;
        private Object reviewtype;

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(Object currentPage) {
            this.currentPage = currentPage;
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

        public String getShopimg() {
            return shopimg;
        }

        public void setShopimg(String shopimg) {
            this.shopimg = shopimg;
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

        public String getChargingfee() {
            return chargingfee;
        }

        public void setChargingfee(String chargingfee) {
            this.chargingfee = chargingfee;
        }

        public String getShopsexplain() {
            return shopsexplain;
        }

        public void setShopsexplain(String shopsexplain) {
            this.shopsexplain = shopsexplain;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public int getFsuserid() {
            return fsuserid;
        }

        public void setFsuserid(int fsuserid) {
            this.fsuserid = fsuserid;
        }

        public Object getShoplatitude() {
            return shoplatitude;
        }

        public void setShoplatitude(Object shoplatitude) {
            this.shoplatitude = shoplatitude;
        }

        public Object getShoplongitude() {
            return shoplongitude;
        }

        public void setShoplongitude(Object shoplongitude) {
            this.shoplongitude = shoplongitude;
        }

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getShopsimage() {
            return shopsimage;
        }

        public void setShopsimage(Object shopsimage) {
            this.shopsimage = shopsimage;
        }

        public Object getReviewtype() {
            return reviewtype;
        }

        public void setReviewtype(Object reviewtype) {
            this.reviewtype = reviewtype;
        }
    }
}
