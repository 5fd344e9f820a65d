/*
 * One wish entry: a numeric id, plus brand, goods name and creation date as text, and two boolean
 * flags.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class WishEntity implements Serializable {
    private int id;
    private String brand;
    private String createDate;
    private String goodsName;
    /**
     * onClick and select are both false on a new instance and change only through their setters;
     * nothing here ties them to each other or clears one when the other is set.
     */
    private boolean onClick;
    private boolean select;

    public WishEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
