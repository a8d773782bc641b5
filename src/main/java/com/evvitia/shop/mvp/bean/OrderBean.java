/*
 * Order-list response in which fsorderVoList holds one entry per order. Each entry pairs an
 * FsorderBean header with its FsgoodVoListBean goods lines. The header carries the status, total,
 * delivery contact and an optional shop. Every class here is read-only and filled from JSON.
 * OrderAdapter reads the header for the status label, the action button and the total, and the
 * goods lines for the nested list.
 */
package com.evvitia.shop.mvp.bean;

import java.util.List;

/**
 * One page of orders. Order status 1 待发货, 2 已发货, 3 已完成, 4 已取消.
 */
public class OrderBean {

    /**
     * Null when the response has no such key, because Gson leaves missing fields unset.
     */
    private List<FsorderVoListBean> fsorderVoList;

    public List<FsorderVoListBean> getFsorderVoList() {
        return fsorderVoList;
    }

    /**
     * An order with its goods lines.
     */
    public static class FsorderVoListBean {

        private FsorderBean fsorder;
        private List<FsgoodVoListBean> fsgoodVoList;

        public FsorderBean getFsorder() {
            return fsorder;
        }

        public List<FsgoodVoListBean> getFsgoodVoList() {
            return fsgoodVoList;
        }

        public static class FsorderBean {

            private int id;
            /**
             * OrderAdapter shows an empty label for any value outside 1 to 4.
             */
            private int status;
            private String ordernum;
            /**
             * Shown by plain string concatenation, so 20 appears on screen as 20.0.
             */
            private double money;
            private long createtime;
            private String addressname;
            private String addressphone;
            private String address;
            /**
             * Null when the order carries no shop.
             */
            private FsgoodshopsBean fsgoodshops;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public double getMoney() {
                return money;
            }

            public long getCreatetime() {
                return createtime;
            }

            public String getAddressname() {
                return addressname;
            }

            public String getAddressphone() {
                return addressphone;
            }

            public String getAddress() {
                return address;
            }

            public FsgoodshopsBean getFsgoodshops() {
                return fsgoodshops;
            }

            public static class FsgoodshopsBean {

                /**
                 * An int here, while ShopCartBean keeps its shop id as text.
                 */
                private int id;
                private String shopsname;
                private String shopimg;

                public int getId() {
                    return id;
                }

                public String getShopsname() {
                    return shopsname;
                }

                public String getShopimg() {
                    return shopimg;
                }
            }
        }

        /**
         * One goods line of an order.
         */
        public static class FsgoodVoListBean {

            private int fsgoodid;
            private String name;
            private String fsgoodfilepath;
            /**
             * Also joined as text after ￥, so 5 shows as ￥5.0.
             */
            private double fsgoodmoney;
            /**
             * Shown as x followed by the number, for example x3.
             */
            private int count;

            public int getFsgoodid() {
                return fsgoodid;
            }

            public String getName() {
                return name;
            }

            public String getFsgoodfilepath() {
                return fsgoodfilepath;
            }

            public double getFsgoodmoney() {
                return fsgoodmoney;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
