/*
 * Holds an order id and a member id as plain strings, with no checks on either; the no-argument
 * constructor leaves both null.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class CancelOrderEntity implements Serializable {
    private String orderId;
    private String memberId;

    public CancelOrderEntity() {
    }

    /**
     * Stores both ids in one step, exactly as given, including null.
     */
    public CancelOrderEntity(String orderId, String memberId) {
        this.orderId = orderId;
        this.memberId = memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
