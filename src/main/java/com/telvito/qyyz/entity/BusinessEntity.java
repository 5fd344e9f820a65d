/*
 * Carries one payment's data: an order type and order id fixed at construction, plus a license
 * String, the ZSPayEntity, price, count, box id and a multiple-open flag set through their
 * setters.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

/**
 * One payment in progress: the order it pays and what the pay channel answered.
 */
public class BusinessEntity implements Serializable {
    private String payLicense;
    /**
     * orderType and orderId have getters but no setters, so only the two-argument constructor sets
     * them; the no-argument constructor leaves both at 0.
     */
    private int orderType;
    private int orderId;
    private ZSPayEntity zsPayEntity;
    /**
     * orderPrice and count are Strings, unlike the int order fields, so any sum or comparison
     * needs parsing first.
     */
    private String orderPrice;
    private String count;
    private String boxId;
    private boolean multipleOpen;

    public BusinessEntity() {
    }

    public BusinessEntity(int orderType, int orderId) {
        this.orderType = orderType;
        this.orderId = orderId;
    }

    public String getPayLicense() {
        return payLicense;
    }

    public void setPayLicense(String payLicense) {
        this.payLicense = payLicense;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderId() {
        return orderId;
    }

    public ZSPayEntity getZsPayEntity() {
        return zsPayEntity;
    }

    public void setZsPayEntity(ZSPayEntity zsPayEntity) {
        this.zsPayEntity = zsPayEntity;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public boolean isMultipleOpen() {
        return multipleOpen;
    }

    public void setMultipleOpen(boolean multipleOpen) {
        this.multipleOpen = multipleOpen;
    }
}
