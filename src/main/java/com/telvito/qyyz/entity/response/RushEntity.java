/*
 * Holds one response record about a box entry. Ids, limits and counts are ints; names, prices and
 * sales status are strings; each sits behind a plain getter and setter. It implements
 * Serializable. isAnimated is its only boolean and starts as false.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class RushEntity implements Serializable {
    private String boxName;
    private String boxPrice;
    private String boxIcon;
    private int segmentId;
    private int activityId;
    private int boxId;
    private int userLimitCount;
    /**
     * boxPrice and seckillPrice are both strings, so comparing the two prices needs parsing by the
     * caller.
     */
    private String seckillPrice;
    /**
     * count, currentCount and userLimitCount are independent ints that read 0 when unset. Nothing
     * here checks that one stays within another.
     */
    private int count;
    private String salesStatus;
    private int currentCount;
    /**
     * By JavaBeans naming, isAnimated and setAnimated expose this field as the property animated,
     * not isAnimated.
     */
    private boolean isAnimated;

    public int getActivityId() {
        return activityId;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public int getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public int getCount() {
        return count;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public String getSalesStatus() {
        return salesStatus;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public int getUserLimitCount() {
        return userLimitCount;
    }

    public boolean isAnimated() {
        return isAnimated;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAnimated(boolean animated) {
        isAnimated = animated;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public void setUserLimitCount(int userLimitCount) {
        this.userLimitCount = userLimitCount;
    }
}
