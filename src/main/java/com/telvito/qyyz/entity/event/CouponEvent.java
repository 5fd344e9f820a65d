/*
 * Carries no fields, so a receiver learns only that one was sent.
 */
package com.telvito.qyyz.entity.event;

import java.io.Serializable;

public class CouponEvent implements Serializable {

    public CouponEvent() {
    }
}
