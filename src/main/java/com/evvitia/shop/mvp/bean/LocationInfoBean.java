/*
 * Serializable holder of an address and coordinates, all public Strings that default to null.
 */
package com.evvitia.shop.mvp.bean;

import java.io.Serializable;

public class LocationInfoBean implements Serializable {
    public String address;
    public String lat;
    public String lng;
}
