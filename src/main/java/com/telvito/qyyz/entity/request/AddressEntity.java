/*
 * One address as sent in requests: contact, phone, free-text address, a default marker, and
 * province, city and area codes, each set on its own.
 */
package com.telvito.qyyz.entity.request;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    /**
     * Null on a new instance until set.
     */
    private String id;
    private String contacts;
    private String phone;
    private String address;
    /**
     * An int rather than a boolean, so its meaning rests on the numeric value; it is 0 unless set.
     */
    private int isDefault;
    /**
     * Codes here are strings while AreaEntity holds its code as an int, so filling these from an
     * area needs conversion: code 1234 becomes "1234" through String.valueOf.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    public AddressEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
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
