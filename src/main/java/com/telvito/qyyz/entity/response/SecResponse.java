/*
 * Carries one int orderId, which can be read but is never assigned in this class.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class SecResponse implements Serializable {

    private int orderId;

    public SecResponse() {
    }

    public int getOrderId() {
        return orderId;
    }
}
