/*
 * Holds a list of order rows as plain data. The outer object only wraps the list, and each nested
 * DataBean carries one row's identifiers, prices, counts, flags and display fields, with a getter
 * and setter for each. No method computes or checks anything: each getter returns whatever its
 * setter, or any code that fills the field directly, last stored. Both classes are Serializable
 * and have public no-argument constructors, so an instance can be created empty and filled field
 * by field.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import java.util.List;

public class OrderEntity implements Serializable {
    /**
     * Null until set, so callers check it before iterating; an empty list and a missing list are
     * different states here.
     */
    private List<DataBean> data;

    public OrderEntity() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because serializing the outer object also writes every element of
     * data, and one non-serializable element makes the whole write fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * Yes/no style values such as this and isMultiOpen are kept as text, so a test reads the
         * string, and null means the value was never set; nothing here turns them into booleans.
         */
        private String isBoxOrder;
        /**
         * Every price field here (orderPrice, totalPrice, price) is a String, so arithmetic needs
         * parsing first, and parsing null or non-numeric text throws; for example "12.50" parses
         * to 12.5 but "" fails.
         */
        private String orderPrice;
        private String totalPrice;
        private String goodsFbCount;
        private String orderType;
        private String orderTime;
        private String isMultiOpen;
        private String boxId;
        private String goodsId;
        private String boxType;
        /**
         * Primitive int, so an absent value reads as 0 and can't be told apart from a real zero;
         * the same holds for orderStatus.
         */
        private int count;
        private String fbPricePayType;
        private String icon;
        private String name;
        private String orderFbCount;
        private String orderNo;
        /**
         * Separate from the text field status; setting one never changes the other, so code that
         * reads both must keep them consistent itself.
         */
        private int orderStatus;
        private String price;
        private String skuValue;
        private String status;

        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsBoxOrder() {
            return isBoxOrder;
        }

        public void setIsBoxOrder(String isBoxOrder) {
            this.isBoxOrder = isBoxOrder;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getGoodsFbCount() {
            return goodsFbCount;
        }

        public void setGoodsFbCount(String goodsFbCount) {
            this.goodsFbCount = goodsFbCount;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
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

        public String getBoxId() {
            return boxId;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getBoxType() {
            return boxType;
        }

        public void setBoxType(String boxType) {
            this.boxType = boxType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getFbPricePayType() {
            return fbPricePayType;
        }

        public void setFbPricePayType(String fbPricePayType) {
            this.fbPricePayType = fbPricePayType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderFbCount() {
            return orderFbCount;
        }

        public void setOrderFbCount(String orderFbCount) {
            this.orderFbCount = orderFbCount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSkuValue() {
            return skuValue;
        }

        public void setSkuValue(String skuValue) {
            this.skuValue = skuValue;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
