/*
 * Holds one response record with the same nine fields as MatchEntity plus three more string
 * fields, each behind a plain getter and setter. It implements Serializable. Every field is a
 * String or an int, so Java serialization writes all of them.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class NoticeEntity implements Serializable {

    private int id;
    private String title;
    private String content;
    private String banner;
    private String showNotice;
    /**
     * Dates stay strings, so an empty or badly formed date is not caught here.
     */
    private String startDate;
    private String endDate;
    private String sizeType;
    private String articDescribe;
    /**
     * isOnSale, userType and platform are stored as strings exactly as received; nothing here maps
     * them to booleans or enums.
     */
    private String isOnSale;
    private String userType;
    private String platform;

    public String getArticDescribe() {
        return articDescribe;
    }

    public String getBanner() {
        return banner;
    }

    public String getContent() {
        return content;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getIsOnSale() {
        return isOnSale;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShowNotice() {
        return showNotice;
    }

    public String getSizeType() {
        return sizeType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }

    public void setArticDescribe(String articDescribe) {
        this.articDescribe = articDescribe;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShowNotice(String showNotice) {
        this.showNotice = showNotice;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
