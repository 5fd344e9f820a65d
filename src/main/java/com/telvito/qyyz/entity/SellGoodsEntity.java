/*
 * Three strings naming a quantity, a goods id and a box id, set together by the only constructor.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class SellGoodsEntity implements Serializable {
    /**
     * Quantity is text, so a count of 3 is passed as "3" and must be parsed for arithmetic;
     * nothing here checks that it is numeric or positive.
     */
    private String quantity;
    private String goodsId;
    private String boxId;

    public SellGoodsEntity(String quantity, String goodsId, String boxId) {
        this.quantity = quantity;
        this.goodsId = goodsId;
        this.boxId = boxId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }
}
