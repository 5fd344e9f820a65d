/*
 * Describes one row of a coupon list that mixes row types: the adapter asks getItemType, which
 * returns index, so this one class serves as header, coupon and tail rows. A header or tail row
 * can be built by setting only index to HEAD or TAIL; its coupon fields then stay null or 0. The
 * class holds data only and never parses its values.
 */
package com.telvito.qyyz.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CouponEntity implements MultiItemEntity, Serializable {
    public static final int HEAD = -1;
    public static final int BODY = 0;
    public static final int TAIL = -2;
    /**
     * id is independent of index, and changing one never touches the other.
     */
    private int id;
    /**
     * index defaults to 0, which equals BODY, so a new CouponEntity shows as a coupon row unless
     * index is changed to HEAD or TAIL.
     */
    private int index;
    private String couponName;
    private String discountType;
    /**
     * discountVal and multiCount are kept as strings, so any arithmetic on them needs the caller
     * to parse them first and to handle null.
     */
    private String discountVal;
    private int targetId;
    private String multiCount;
    private String endDate;

    public CouponEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // The adapter's row type is the index: HEAD, BODY (a coupon from the server) or TAIL.
    @Override
    public int getItemType() {
        return index;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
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

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getMultiCount() {
        return multiCount;
    }

    public void setMultiCount(String multiCount) {
        this.multiCount = multiCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
