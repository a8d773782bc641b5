/*
 * Holds one shop record together with a list of image records, each kept in its own nested type.
 * The outer getters and setters only pass references in and out, so a list given to
 * setFsgoodshopsimageList is the same list later returned, and edits made through either side are
 * shared. Nothing links the two parts: no code checks an image's shopsid against the shop's id,
 * and both fields stay null until they are set.
 */
package com.evvitia.shop.mvp.bean;

import java.util.List;

public class ShopsBean {


    /**
     * Null until setFsgoodshops is called, so callers reading nested fields must check it first.
     */
    private FsgoodshopsBean fsgoodshops;
    /**
     * Can be null or empty. No sorting or de-duplication is applied, so entries come back in the
     * order they were stored.
     */
    private List<FsgoodshopsimageListBean> fsgoodshopsimageList;

    public FsgoodshopsBean getFsgoodshops() {
        return fsgoodshops;
    }

    public void setFsgoodshops(FsgoodshopsBean fsgoodshops) {
        this.fsgoodshops = fsgoodshops;
    }

    public List<FsgoodshopsimageListBean> getFsgoodshopsimageList() {
        return fsgoodshopsimageList;
    }

    public void setFsgoodshopsimageList(List<FsgoodshopsimageListBean> fsgoodshopsimageList) {
        this.fsgoodshopsimageList = fsgoodshopsimageList;
    }

    /**
     * Flat shop record with plain accessors: each getter returns its field as stored and each
     * setter assigns without validation. When never set, numeric fields default to 0 and reference
     * fields to null.
     */
    public static class FsgoodshopsBean {

        /**
         * Typed as Object, so any value can be stored here; callers must check its runtime type
         * before casting.
         */
        private Object token;
        private int id;
        private String shopsname;
        private String shopimg;
        private String phone;
        private String address;
        /**
         * Held as a double, so a fee such as 0.1 may not be exact; round it before showing or
         * comparing.
         */
        private double chargingfee;
        private String shopsexplain;
        /**
         * A long returned exactly as stored, with no unit or time-zone conversion in this class.
         */
        private long createtime;
        /**
         * Public as well as having accessors, so it can be changed without going through
         * setFsuserid; both routes touch the same field.
         */
        public int fsuserid;
        /**
         * Coordinates are kept as text, not numbers, so any map or distance use must parse them
         * and handle null or malformed values itself.
         */
        private String shoplatitude;
        private String shoplongitude;
        private String alipayqrcode;
        private String wechatqrcode;
        /**
         * A String here, while the shop type nested in YouLikeBean stores status as an int, so
         * values cannot be copied between the two without conversion.
         */
        private String status;
        private String businesslicenseimg;
        private String businesshours;
        private String invoiceinformation;
        /**
         * Like token, an untyped holder that this class gives no meaning.
         */
        private Object currentPage;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBusinesslicenseimg() {
            return businesslicenseimg;
        }

        public void setBusinesslicenseimg(String businesslicenseimg) {
            this.businesslicenseimg = businesslicenseimg;
        }

        public String getBusinesshours() {
            return businesshours;
        }

        public void setBusinesshours(String businesshours) {
            this.businesshours = businesshours;
        }

        public String getInvoiceinformation() {
            return invoiceinformation;
        }

        public void setInvoiceinformation(String invoiceinformation) {
            this.invoiceinformation = invoiceinformation;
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

        public String getShoplatitude() {
            return shoplatitude;
        }

        public void setShoplatitude(String shoplatitude) {
            this.shoplatitude = shoplatitude;
        }

        public String getShoplongitude() {
            return shoplongitude;
        }

        public void setShoplongitude(String shoplongitude) {
            this.shoplongitude = shoplongitude;
        }
    }

    /**
     * One image row for a shop; type is an int whose values this class does not interpret.
     */
    public static class FsgoodshopsimageListBean {

        private Object token;
        private Object currentPage;
        private int id;
        /**
         * Only an int, so an unset value and an explicit 0 look the same here.
         */
        private int shopsid;
        /**
         * Path text returned as stored, with no check that it is a valid path or URL.
         */
        private String shopsfilepath;
        private long createtime;
        private int type;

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

        public int getShopsid() {
            return shopsid;
        }

        public void setShopsid(int shopsid) {
            this.shopsid = shopsid;
        }

        public String getShopsfilepath() {
            return shopsfilepath;
        }

        public void setShopsfilepath(String shopsfilepath) {
            this.shopsfilepath = shopsfilepath;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
