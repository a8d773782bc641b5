/*
 * Wraps a list of suggested goods, each of which carries its own nested shop record. Data only
 * moves through plain getters and setters: no field is computed, validated or copied, so unset
 * references are null and unset numbers are 0. Many fields are typed as Object, so whatever value
 * is placed in them comes back unchanged, and callers must check the runtime type before casting.
 * The nested shop type is a separate class from ShopsBean.FsgoodshopsBean, with status as an int
 * and extra distance, hour and shopsimage fields.
 */
package com.evvitia.shop.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class YouLikeBean implements Serializable {



    /**
     * Null until setLikeGoods is called, so code that loops over it needs a null check.
     */
    private List<LikeGoodsBean> likeGoods;

    public List<LikeGoodsBean> getLikeGoods() {
        return likeGoods;
    }

    /**
     * Stores the caller's list itself, so later edits to that list are visible through
     * getLikeGoods.
     */
    public void setLikeGoods(List<LikeGoodsBean> likeGoods) {
        this.likeGoods = likeGoods;
    }

    /**
     * One good in the list, with price, stock, sales and category ids as numbers and a nested shop
     * record; its accessors only store and return values.
     */
    public static class LikeGoodsBean {

        /**
         * Like currentPage and the other Object-typed fields below, it accepts any value and gives
         * callers no static type.
         */
        private Object token;
        private Object currentPage;
        private int id;
        /**
         * An int count with no bounds check; negative values are kept as given.
         */
        private int personcount;
        private String name;
        /**
         * A double here, but a String in UpGoodBean.
         */
        private double freight;
        private Object spec;
        /**
         * An int here, whereas UpGoodBean holds stock as a String.
         */
        private int stock;
        /**
         * Price as a double, so 0.1 + 0.2 yields 0.30000000000000004; round before display or
         * equality checks.
         */
        private double fsgoodmoney;
        /**
         * A double with no range enforced in this class.
         */
        private double score;
        private int type;
        private String goodimage;
        private String goodexplain;
        /**
         * Shop id as an int; no code checks it against fsgoodshops.getId().
         */
        private int shopsid;
        /**
         * A long returned exactly as stored, with no unit or time-zone change.
         */
        private long createtime;
        private int isnew;
        /**
         * The underscore carries into its accessor names, getTotal_sales and setTotal_sales.
         */
        private int total_sales;
        private int status;
        /**
         * twoclassid is an int but oneclassid is an Object, so the two category ids need different
         * handling by callers.
         */
        private int twoclassid;
        private Object oneclassid;
        private int projectid;
        private Object user_id;
        private Object search_type;
        /**
         * An Object separate from the nested shop's shopsname; neither is filled from the other.
         */
        private Object shop_name;
        private Object shops;
        private Object state;
        /**
         * The nested shop record; it is null unless set, so check it before reading the shop's
         * name or distance.
         */
        private FsgoodshopsBean fsgoodshops;
        private Object roleid;
        /**
         * An Object here, while UpGoodBean holds fsgoodimages as a List of String, so a cast is
         * required before iterating it.
         */
        private Object fsgoodimages;
        private Object ids;
        private Object twoclassname;
        private Object oneclassname;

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

        public int getPersoncount() {
            return personcount;
        }

        public void setPersoncount(int personcount) {
            this.personcount = personcount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public Object getSpec() {
            return spec;
        }

        public void setSpec(Object spec) {
            this.spec = spec;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public double getFsgoodmoney() {
            return fsgoodmoney;
        }

        public void setFsgoodmoney(double fsgoodmoney) {
            this.fsgoodmoney = fsgoodmoney;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGoodimage() {
            return goodimage;
        }

        public void setGoodimage(String goodimage) {
            this.goodimage = goodimage;
        }

        public String getGoodexplain() {
            return goodexplain;
        }

        public void setGoodexplain(String goodexplain) {
            this.goodexplain = goodexplain;
        }

        public int getShopsid() {
            return shopsid;
        }

        public void setShopsid(int shopsid) {
            this.shopsid = shopsid;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }

        public int getTotal_sales() {
            return total_sales;
        }

        public void setTotal_sales(int total_sales) {
            this.total_sales = total_sales;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTwoclassid() {
            return twoclassid;
        }

        public void setTwoclassid(int twoclassid) {
            this.twoclassid = twoclassid;
        }

        public Object getOneclassid() {
            return oneclassid;
        }

        public void setOneclassid(Object oneclassid) {
            this.oneclassid = oneclassid;
        }

        public int getProjectid() {
            return projectid;
        }

        public void setProjectid(int projectid) {
            this.projectid = projectid;
        }

        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }

        public Object getSearch_type() {
            return search_type;
        }

        public void setSearch_type(Object search_type) {
            this.search_type = search_type;
        }

        public Object getShop_name() {
            return shop_name;
        }

        public void setShop_name(Object shop_name) {
            this.shop_name = shop_name;
        }

        public Object getShops() {
            return shops;
        }

        public void setShops(Object shops) {
            this.shops = shops;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public FsgoodshopsBean getFsgoodshops() {
            return fsgoodshops;
        }

        public void setFsgoodshops(FsgoodshopsBean fsgoodshops) {
            this.fsgoodshops = fsgoodshops;
        }

        public Object getRoleid() {
            return roleid;
        }

        public void setRoleid(Object roleid) {
            this.roleid = roleid;
        }

        public Object getFsgoodimages() {
            return fsgoodimages;
        }

        public void setFsgoodimages(Object fsgoodimages) {
            this.fsgoodimages = fsgoodimages;
        }

        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public Object getTwoclassname() {
            return twoclassname;
        }

        public void setTwoclassname(Object twoclassname) {
            this.twoclassname = twoclassname;
        }

        public Object getOneclassname() {
            return oneclassname;
        }

        public void setOneclassname(Object oneclassname) {
            this.oneclassname = oneclassname;
        }

        /**
         * Shop record nested in a good. It shares most field names with ShopsBean.FsgoodshopsBean
         * but is a different class, so imports must name the one intended, and values can only be
         * moved across field by field.
         */
        public static class FsgoodshopsBean {

            private Object token;
            private Object currentPage;
            private int id;
            private String shopsname;
            private String shopimg;
            private String phone;
            private String address;
            private double chargingfee;
            private String shopsexplain;
            private long createtime;
            /**
             * Private here, unlike the public fsuserid in ShopsBean.FsgoodshopsBean.
             */
            private int fsuserid;
            private String shoplatitude;
            private String shoplongitude;
            private String alipayqrcode;
            private String wechatqrcode;
            /**
             * An int here but a String in ShopsBean.FsgoodshopsBean.
             */
            private int status;
            private String businesslicenseimg;
            private String businesshours;
            private String invoiceinformation;
            /**
             * Kept as text, so sorting by distance needs parsing; a plain string sort would put
             * "10" before "9".
             */
            private String distance;
            /**
             * hour and businesshours are both free text, and nothing here relates one to the
             * other.
             */
            private String hour;
            /**
             * An Object, so it may hold a list or any other value, while ShopsBean keeps images in
             * a typed list.
             */
            private Object shopsimage;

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

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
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
        }
    }
}
