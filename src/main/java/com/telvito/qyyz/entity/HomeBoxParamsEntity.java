/*
 * Holds two strings, times and discount, stored exactly as set; neither is parsed, so using them
 * as numbers needs conversion by the caller, which must also handle null.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class HomeBoxParamsEntity implements Serializable {
    private String times;
    private String discount;

    public HomeBoxParamsEntity() {
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
