/*
 * Collects the fields of one good: name, price, description, images, category id and a list of
 * priced property entries. Three fields are public with no accessors. The rest are private behind
 * plain getters and setters that store references without copying.
 */
package com.evvitia.shop.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class UpGoodBean {

    /**
     * Public and read or written directly; no getter or setter exists for this field, detail or
     * brand.
     */
    public String distributionrange;
    public String detail;
    public String brand;

    private String token;
    private int id;
    private String name;
    private List<String> fsgoodimages;
    private String goodimage;
    /**
     * Price as a double, unlike Property.price, which is a String.
     */
    private double fsgoodmoney;
    private String goodexplain;
    /**
     * freight and stock are text here, while the goods in YouLikeBean hold freight as a double and
     * stock as an int, so moving values between them needs parsing.
     */
    private String freight;
    private String stock;
    private int twoclassid;
    /**
     * An int flag whose values this class does not interpret; it is 0 when unset.
     */
    private int isnew;
    /**
     * Null until set; each entry pairs a property value with its own price string.
     */
    private List<Property> fsgoodproperties;

    public List<Property> getFsgoodproperties() {
        return fsgoodproperties;
    }

    public void setFsgoodproperties(List<Property> fsgoodproperties) {
        this.fsgoodproperties = fsgoodproperties;
    }

    public int getTwoclassid() {
        return twoclassid;
    }

    public void setTwoclassid(int twoclassid) {
        this.twoclassid = twoclassid;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getFsgoodimages() {
        return fsgoodimages;
    }

    public void setFsgoodimages(List<String> fsgoodimages) {
        this.fsgoodimages = fsgoodimages;
    }

    public String getGoodimage() {
        return goodimage;
    }

    public void setGoodimage(String goodimage) {
        this.goodimage = goodimage;
    }

    public double getFsgoodmoney() {
        return fsgoodmoney;
    }

    public void setFsgoodmoney(double fsgoodmoney) {
        this.fsgoodmoney = fsgoodmoney;
    }

    public String getGoodexplain() {
        return goodexplain;
    }

    public void setGoodexplain(String goodexplain) {
        this.goodexplain = goodexplain;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }



    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    /**
     * Implements Serializable, although the outer UpGoodBean does not.
     */
    public static class Property implements Serializable {

        /**
         * Kept as text, for example "12.50", so sums or comparisons require parsing it first.
         */
        private String price;
        private String properyvalue;


        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProperyvalue() {
            return properyvalue;
        }

        public void setProperyvalue(String properyvalue) {
            this.properyvalue = properyvalue;
        }
    }
}
