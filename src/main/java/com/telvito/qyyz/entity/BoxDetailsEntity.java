/*
 * Holds one order's details: order number, status and times, box and goods, prices and counts,
 * delivery contact, and one tracking entry. Every field is a reference type, all String except
 * kdState, so an unset field reads null and numeric values such as prices and counts need parsing
 * by the caller. The getters and setters only read and write the fields, with no checks or
 * conversion.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

/**
 * Serializing an instance also writes kdState, so that TracesBean object must itself be
 * serializable, or the write throws NotSerializableException.
 */
public class BoxDetailsEntity implements Serializable {
    /**
     * title and subtitle are the only fields the two-argument constructor fills.
     */
    private String title;
    private String subtitle;
    private String orderNo;
    private String orderStatus;
    private String createDate;
    private String failureTime;
    private String updateDate;
    private String payTime;
    private String orderType;
    private String id;
    private String name;
    private String goodsName;
    /**
     * orderPrice, boxPrice, goodsPrice and totalPrice are Strings, so comparing or summing them
     * needs parsing, and Double.parseDouble on a null field throws NullPointerException.
     */
    private String orderPrice;
    private String boxPrice;
    /**
     * count is a String, like goodsFbCount and orderFbCount below; Integer.parseInt rejects a null
     * or empty value with NumberFormatException.
     */
    private String count;
    private String boxIcon;
    private String goodsIcon;
    /**
     * userCouponDiscountType, boxType, orderType and payType are Strings too, so matching them
     * needs equals, since == on Strings compares references, not text.
     */
    private String userCouponDiscountType;
    private String boxType;
    private String boxId;
    private String orderTime;
    /**
     * A String, not a boolean, so a caller tests it by comparing text; its accessors keep the is
     * prefix as getIsMultiOpen and setIsMultiOpen.
     */
    private String isMultiOpen;
    private String payType;
    private String kdPriceName;
    private String kdPrice;
    private String goodsFbCount;
    private String orderFbCount;
    private String goodsPrice;
    private String totalPrice;
    private String skuValue;
    /**
     * The one non-String field; it holds a single KdStateEntity.TracesBean, the same element type
     * LogisticsContract delivers as a list.
     */
    private KdStateEntity.TracesBean kdState;
    private String contacts;
    private String phone;
    private String addressOnly;
    private String goodsId;

    /**
     * Leaves every field null.
     */
    public BoxDetailsEntity() {
    }

    /**
     * Sets only title and subtitle; for example new BoxDetailsEntity("a", "b") still returns null
     * from getOrderNo and getKdState.
     */
    public BoxDetailsEntity(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public String getUserCouponDiscountType() {
        return userCouponDiscountType;
    }

    public void setUserCouponDiscountType(String userCouponDiscountType) {
        this.userCouponDiscountType = userCouponDiscountType;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getIsMultiOpen() {
        return isMultiOpen;
    }

    public void setIsMultiOpen(String isMultiOpen) {
        this.isMultiOpen = isMultiOpen;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getKdPriceName() {
        return kdPriceName;
    }

    public void setKdPriceName(String kdPriceName) {
        this.kdPriceName = kdPriceName;
    }

    public String getKdPrice() {
        return kdPrice;
    }

    public void setKdPrice(String kdPrice) {
        this.kdPrice = kdPrice;
    }

    public String getGoodsFbCount() {
        return goodsFbCount;
    }

    public void setGoodsFbCount(String goodsFbCount) {
        this.goodsFbCount = goodsFbCount;
    }

    public String getOrderFbCount() {
        return orderFbCount;
    }

    public void setOrderFbCount(String orderFbCount) {
        this.orderFbCount = orderFbCount;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    /**
     * Returns the stored TracesBean itself, so changes made through it show in this entity.
     */
    public KdStateEntity.TracesBean getKdState() {
        return kdState;
    }

    public void setKdState(KdStateEntity.TracesBean kdState) {
        this.kdState = kdState;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressOnly() {
        return addressOnly;
    }

    public void setAddressOnly(String addressOnly) {
        this.addressOnly = addressOnly;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
