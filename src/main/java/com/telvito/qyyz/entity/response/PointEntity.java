/*
 * Holds a box price, a box icon and a seckillPrice, all strings stored and returned unchanged by
 * their setters and getters.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class PointEntity implements Serializable {
    private String boxPrice;
    private String boxIcon;
    /**
     * The prices stay strings here, so any arithmetic or comparison needs parsing by the caller.
     */
    private String seckillPrice;

    public PointEntity() {
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }
}
