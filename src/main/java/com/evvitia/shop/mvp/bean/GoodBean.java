/*
 * Holds one page of goods. pageCount and totalSize are plain counts, and data is a List of
 * DataBean entries, each of which may carry a nested FsgoodshopsBean with its shop's details.
 * Every accessor reads or writes its field directly, with no checks, copying or derived values, so
 * the counts need not match the list size. Unset fields keep Java defaults: 0 for int, long and
 * double, and null for strings, lists, Object fields and the nested shop bean. A caller walking a
 * page goes from data to each DataBean and then to getFsgoodshops, and must handle null at each
 * step.
 */
package com.evvitia.shop.mvp.bean;

import java.util.List;

public class GoodBean {

    private int pageCount;
    private int totalSize;
    /**
     * Typed as List, so any List implementation is accepted; the same reference is stored and
     * returned, with no copy.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One good's record. Its seven Object-typed fields accept any value or null and carry no type,
     * so reading them needs a cast.
     */
    public static class DataBean {

        private Object token;
        private Object currentPage;
        private int id;
        /**
         * personcount, stock and total_sales are ints stored as given, and no check stops negative
         * values.
         */
        private int personcount;
        private String name;
        /**
         * freight, fsgoodmoney and score are doubles and carry binary floating-point rounding, so
         * a sum such as 0.1 + 0.2 comes out as 0.30000000000000004 rather than 0.3.
         */
        private double freight;
        private String spec;
        private int stock;
        private double fsgoodmoney;
        private double score;
        /**
         * type is a raw int, and no set of allowed values is defined here.
         */
        private int type;
        private String goodimage;
        private String goodexplain;
        /**
         * Set independently of fsgoodshops, so nothing keeps shopsid equal to fsgoodshops.getId().
         */
        private int shopsid;
        private long createtime;
        /**
         * isnew is an int, not a boolean, and any int is accepted; no range is enforced here.
         */
        private int isnew;
        private int total_sales;
        private int status;
        /**
         * twoclassid and oneclassid are stored independently, and no code here ties one to the
         * other.
         */
        private int twoclassid;
        private int oneclassid;
        private Object user_id;
        private Object search_type;
        private Object shop_name;
        private Object shops;
        private Object state;
        /**
         * Null unless set, so code that reads shop details must check it before calling its
         * getters.
         */
        private FsgoodshopsBean fsgoodshops;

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
         * Shop details nested in a good. Unlike CheckShopsBean.DataBean, it has no fsuserid,
         * status or QR code fields, and it holds chargingfee as a double and its coordinates as
         * Strings.
         */
        public static class FsgoodshopsBean {

            /**
             * This nested bean's token and currentPage are separate from the outer DataBean's, so
             * setting one does not change the other.
             */
            private Object token;
            private Object currentPage;
            private int id;
            private String shopsname;
            private String shopimg;
            private String phone;
            private String address;
            /**
             * A double here, so a String fee from CheckShopsBean.DataBean must first be parsed,
             * for example with Double.parseDouble, which throws NumberFormatException on text that
             * is not a number.
             */
            private double chargingfee;
            private String shopsexplain;
            /**
             * createtime is a long with no unit fixed here, and 0 means it was either never set or
             * set to 0.
             */
            private long createtime;
            /**
             * Coordinates are kept as text and returned exactly as set, so any numeric use needs
             * parsing and a null check.
             */
            private String shoplatitude;
            private String shoplongitude;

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
        }
    }
}
