/*
 * Cart response in which data lists one DataBean per shop, each with its shop and cart lines.
 * DataBean and every type it holds implement Serializable, which Java serialization needs for the
 * whole object graph when groups go into extras. ShopCartBean itself does not, so only the groups
 * can travel that way. DataBean, count and fsgoodmoney have setters, so groups and amounts can be
 * assembled or edited in memory.
 */
package com.evvitia.shop.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shopping cart, grouped by shop. The groups are handed on to the pay screen as
 * Serializable extras.
 */
public class ShopCartBean {

    /**
     * Null when the response lacks data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private FsgoodshopsBean fsgoodshops;
        private List<FsshoppingListBean> fsshoppingList;

        public FsgoodshopsBean getFsgoodshops() {
            return fsgoodshops;
        }

        /**
         * These setters let a group be assembled in code rather than only read from JSON.
         */
        public void setFsgoodshops(FsgoodshopsBean fsgoodshops) {
            this.fsgoodshops = fsgoodshops;
        }

        public List<FsshoppingListBean> getFsshoppingList() {
            return fsshoppingList;
        }

        public void setFsshoppingList(List<FsshoppingListBean> fsshoppingList) {
            this.fsshoppingList = fsshoppingList;
        }

        /**
         * The id is text here, unlike the int shop ids of the other beans.
         */
        public static class FsgoodshopsBean implements Serializable {

            private String id;
            private String shopsname;
            private String shopimg;

            public String getId() {
                return id;
            }

            public String getShopsname() {
                return shopsname;
            }

            public String getShopimg() {
                return shopimg;
            }
        }

        /**
         * One cart line. price and specifyDesc come from the chosen spec; both are null for the
         * default spec.
         */
        public static class FsshoppingListBean implements Serializable {

            private String id;
            private int count;
            /**
             * Kept as a String, unlike fsgoodmoney, so it must be parsed before any arithmetic.
             */
            private String price;
            private String specifyDesc;
            private FsgoodBean fsgood;

            public String getId() {
                return id;
            }

            public int getCount() {
                return count;
            }

            /**
             * Changes only this object; nothing here sends the new count anywhere.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public String getPrice() {
                return price;
            }

            public String getSpecifyDesc() {
                return specifyDesc;
            }

            public FsgoodBean getFsgood() {
                return fsgood;
            }

            public static class FsgoodBean implements Serializable {

                private int id;
                private String name;
                private double fsgoodmoney;
                private String goodimage;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public double getFsgoodmoney() {
                    return fsgoodmoney;
                }

                /**
                 * Overwrites the amount in place, so every holder of the same FsgoodBean sees the
                 * change.
                 */
                public void setFsgoodmoney(double fsgoodmoney) {
                    this.fsgoodmoney = fsgoodmoney;
                }

                public String getGoodimage() {
                    return goodimage;
                }
            }
        }
    }
}
