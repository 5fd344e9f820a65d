/*
 * Holds five int counts (fbCount, goodsCount, boxCount, couponCount, cardCount), each with a
 * getter and setter.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class TreasureEntity implements Serializable {
    /**
     * Each count is 0 until set; the setters store any int as given, negative values included,
     * with no bound beyond the int range.
     */
    private int fbCount;
    private int goodsCount;
    private int boxCount;
    private int couponCount;
    private int cardCount;

    public TreasureEntity() {
    }

    public int getFbCount() {
        return fbCount;
    }

    public void setFbCount(int fbCount) {
        this.fbCount = fbCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }
}
