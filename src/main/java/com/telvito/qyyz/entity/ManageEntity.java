/*
 * Holds one contact address: a person and phone, three levels of region each stored as both a name
 * and a code, a detail address line and a default flag. Names and codes are set separately and
 * nothing ties a code to its name, so a caller that changes one must also change the other.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class ManageEntity implements Serializable {
    /**
     * id is an int that reads 0 until set, so an entry built without it reports 0.
     */
    private int id;
    private String contacts;
    private String phone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * isDefault is a string, not a boolean, so callers must compare its text to decide whether
     * this address is the default.
     */
    private String isDefault;
    /**
     * The codes are strings, so leading zeros survive exactly as given.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    public ManageEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
