/*
 * Holds a single int orderId that can be read but has no setter; it is 0 if never filled.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class BoxResponse implements Serializable {

    private int orderId;

    public BoxResponse() {
    }

    public int getOrderId() {
        return orderId;
    }
}
