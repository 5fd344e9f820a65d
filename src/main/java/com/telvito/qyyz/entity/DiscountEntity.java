/*
 * Holds one discount offer as a flat set of fields with no logic: a flag, prices and discount
 * values as strings, three separate date strings and int ids. Every getter returns the stored
 * value unchanged, so formatting, parsing and date comparison are left to callers.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class DiscountEntity implements Serializable {
    /**
     * canGet starts false, so an entity built without it reports isCanGet() as false.
     */
    private boolean canGet;
    private String boxPrice;
    private int targetId;
    private String discountType;
    private String discountVal;
    /**
     * textSize is an int that stays 0 unless set, so code that sizes text from it needs its own
     * fallback for 0.
     */
    private int textSize;
    private String name;
    /**
     * beginDate, endDate and userEndDate are independent strings, and no check keeps them in
     * order.
     */
    private String beginDate;
    private String endDate;
    private String userEndDate;
    private int id;

    public DiscountEntity() {
    }

    public boolean isCanGet() {
        return canGet;
    }

    public void setCanGet(boolean canGet) {
        this.canGet = canGet;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountVal() {
        return discountVal;
    }

    public void setDiscountVal(String discountVal) {
        this.discountVal = discountVal;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUserEndDate() {
        return userEndDate;
    }

    public void setUserEndDate(String userEndDate) {
        this.userEndDate = userEndDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
