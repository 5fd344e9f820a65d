/*
 * Holds an order's number, id and type, together with four more strings: url, cmbMiniAppId,
 * codeUrl and qrCode.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class ZSPayEntity implements Serializable {
    /**
     * orderNo and orderId are separate strings; nothing here derives one from the other.
     */
    private String orderNo;
    private String orderId;
    private String orderType;
    /**
     * Any of these four may be null, and nothing here says which one is filled, so callers check
     * each before use.
     */
    private String url;
    private String cmbMiniAppId;
    private String codeUrl;
    private String qrCode;

    public ZSPayEntity() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCmbMiniAppId() {
        return cmbMiniAppId;
    }

    public void setCmbMiniAppId(String cmbMiniAppId) {
        this.cmbMiniAppId = cmbMiniAppId;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
