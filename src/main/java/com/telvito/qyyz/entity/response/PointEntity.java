package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class PointEntity implements Serializable {
    private String boxPrice;

    public PointEntity() {
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }
}
