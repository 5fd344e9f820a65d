/*
 * Holds an order's id, type, time and status, plus a needKdPrice flag. Apart from the int id, each
 * field is a string or boolean stored exactly as set, with a getter and setter each.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class PayEntity implements Serializable {
    private int id;
    private String orderType;
    private String orderTime;
    private String orderStatus;
    /**
     * Read through isNeedKdPrice; it is false until set, just as id is 0 until set.
     */
    private boolean needKdPrice;

    public PayEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isNeedKdPrice() {
        return needKdPrice;
    }

    public void setNeedKdPrice(boolean needKdPrice) {
        this.needKdPrice = needKdPrice;
    }
}
