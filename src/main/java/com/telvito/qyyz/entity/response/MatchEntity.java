/*
 * Holds one response record of string fields plus an int id, each behind a getter and setter with
 * no logic. The start and end dates are kept as unparsed strings, so any comparison between them
 * has to parse them first.
 */
package com.telvito.qyyz.entity.response;

/**
 * Does not implement Serializable, unlike NoticeEntity, which has these same nine fields plus
 * three more.
 */
public class MatchEntity {

    /**
     * id reads 0 when it was never set.
     */
    private int id;
    private String title;
    private String content;
    private String banner;
    /**
     * showNotice and sizeType are free text; this class neither limits nor interprets their
     * values.
     */
    private String showNotice;
    private String startDate;
    private String endDate;
    private String sizeType;
    private String articDescribe;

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
}
