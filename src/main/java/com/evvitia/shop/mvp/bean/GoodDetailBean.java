/*
 * Holds the full detail of one good: an FsgoodBean, a list of image entries and a public list of
 * UpGoodBean.Property values. The outer class and every nested class implement Serializable, so
 * Java serialization can write an instance only if each non-transient object it references at
 * runtime is serializable too. That includes values in Object-typed fields, the lists and their
 * elements; if any one is not, writing throws NotSerializableException. Private fields are reached
 * through getters and setters that read and write directly, while several public fields have no
 * accessors and are used as fields. Unset fields keep Java defaults, 0 or null.
 */
package com.evvitia.shop.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's shape. Adding, removing or retyping a field changes that value, and objects
 * serialized before such a change then fail to read back with InvalidClassException.
 */
public class GoodDetailBean implements Serializable {
    private FsgoodBean fsgood;
    /**
     * Image entries are kept apart from FsgoodBean's goodimage string and its public fsgoodimages
     * list, and nothing here keeps the three in step.
     */
    private List<FsgoodimageListBean> fsgoodimageList;
    /**
     * Public with no getter or setter, so it is read and assigned directly, and it is null until
     * assigned. Its elements come from UpGoodBean, so serializing a detail also needs those
     * elements to be serializable.
     */
    public List<UpGoodBean.Property> fsgoodproperties;

    public FsgoodBean getFsgood() {
        return fsgood;
    }

    public void setFsgood(FsgoodBean fsgood) {
        this.fsgood = fsgood;
    }

    public List<FsgoodimageListBean> getFsgoodimageList() {
        return fsgoodimageList;
    }

    public void setFsgoodimageList(List<FsgoodimageListBean> fsgoodimageList) {
        this.fsgoodimageList = fsgoodimageList;
    }

    /**
     * The good itself. It has the same field names and types as GoodBean.DataBean, except that
     * fsgoodshops uses this file's own FsgoodshopsBean, and it adds property, class name, range,
     * brand, detail and image-list fields.
     */
    public static class FsgoodBean implements Serializable {

        private Object token;
        private Object currentPage;
        private int id;
        private int personcount;
        private String name;
        private double freight;
        private String spec;
        private int stock;
        /**
         * As doubles, these amounts carry binary rounding, so 0.1 + 0.2 evaluates to
         * 0.30000000000000004.
         */
        private double fsgoodmoney;
        private double score;
        private int type;
        private String goodimage;
        private String goodexplain;
        private int shopsid;
        private long createtime;
        private int isnew;
        private int total_sales; //销量
        private int status;
        private int twoclassid;
        private int oneclassid;
        private Object user_id;
        private Object search_type;
        private Object shop_name;
        private Object shops;
        private Object state;
        /**
         * Null until set, so reading shop details needs a null check first. When set, it must hold
         * this file's FsgoodshopsBean, not GoodBean's class with the same simple name.
         */
        private FsgoodshopsBean fsgoodshops;
        /**
         * propertyid and properyvalue are single Strings with accessors, while the property list
         * lives in the outer fsgoodproperties, and nothing here keeps them consistent.
         */
        private String propertyid;
        private String properyvalue;
        /**
         * twoclassname is public but also has a getter and setter, so field access and accessor
         * calls reach the same value.
         */
        public String twoclassname;
        /**
         * distributionrange, brand, detail and fsgoodimages are public with no accessors, and code
         * touches them as fields.
         */
        public String distributionrange;
        public String brand;
        public String detail;
        /**
         * The String elements are serializable, but the List instance assigned here must also be
         * serializable for the enclosing detail to be written.
         */
        public List<String> fsgoodimages;

        public String getPropertyid() {
            return propertyid;
        }

        public void setPropertyid(String propertyid) {
            this.propertyid = propertyid;
        }

        public String getProperyvalue() {
            return properyvalue;
        }

        public void setProperyvalue(String properyvalue) {
            this.properyvalue = properyvalue;
        }

        public String getTwoclassname() {
            return twoclassname;
        }

        public void setTwoclassname(String twoclassname) {
            this.twoclassname = twoclassname;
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

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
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

        public int getOneclassid() {
            return oneclassid;
        }

        public void setOneclassid(int oneclassid) {
            this.oneclassid = oneclassid;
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

        /**
         * Shop details for the detail view. It differs from GoodBean's FsgoodshopsBean by adding a
         * public fsuserid and by implementing Serializable. The two classes cannot be assigned to
         * each other, so values have to be copied field by field.
         */
        public static class FsgoodshopsBean implements Serializable {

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
             * Coordinates are stored as text, as in GoodBean's shop bean, and returned exactly as
             * set.
             */
            private String shoplatitude;
            private String shoplongitude;
            /**
             * Public with no accessors. As an int it defaults to 0, so a value of 0 cannot be told
             * apart from one that was never set.
             */
            public int fsuserid;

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
    }

    /**
     * One image entry of the good. fsgoodid is an int set on its own and is not checked against
     * the outer FsgoodBean's id.
     */
    public static class FsgoodimageListBean implements Serializable {

        private Object token;
        private Object currentPage;
        private int id;
        /**
         * type is a plain int, and no allowed values are defined here.
         */
        private int type;
        /**
         * The image path is returned exactly as set, with no check on its form.
         */
        private String fsgoodfilepath;
        private int fsgoodid;
        /**
         * Typed Object rather than FsgoodBean, so it can hold any value, and whatever is stored
         * here must itself be serializable for this entry to be written.
         */
        private Object fsgood;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFsgoodfilepath() {
            return fsgoodfilepath;
        }

        public void setFsgoodfilepath(String fsgoodfilepath) {
            this.fsgoodfilepath = fsgoodfilepath;
        }

        public int getFsgoodid() {
            return fsgoodid;
        }

        public void setFsgoodid(int fsgoodid) {
            this.fsgoodid = fsgoodid;
        }

        public Object getFsgood() {
            return fsgood;
        }

        public void setFsgood(Object fsgood) {
            this.fsgood = fsgood;
        }
    }
}
