/*
 * Read-only delivery address. Its fields have getters but no setters or constructor, so they are
 * filled by reflection from JSON. Being Serializable, it can travel in an Intent or Bundle.
 */
package com.evvitia.shop.mvp.bean;

import java.io.Serializable;

/**
 * A delivery address. status 1 marks the default address, 0 any other.
 */
public class AddressBean implements Serializable {

    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }
}
