/*
 * Holds one drawable entry: a canGet flag, a box icon and price, a name and type, two end dates
 * kept as strings, and two int ids. It is a flat mutable holder with a no-argument constructor and
 * one getter and setter per field.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class DrawEntity implements Serializable {
    /**
     * The boolean is read through isCanGet and the other fields through get methods; canGet is
     * false and both ints are 0 until set.
     */
    private boolean canGet;
    private String boxIcon;
    private String boxPrice;
    /**
     * The dates and the price are kept as strings exactly as set; nothing here parses or compares
     * them.
     */
    private String endDate;
    private String name;
    private String type;
    private String userEndDate;
    private int id;
    private int targetId;

    public DrawEntity() {
    }

    public boolean isCanGet() {
        return canGet;
    }

    public void setCanGet(boolean canGet) {
        this.canGet = canGet;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
