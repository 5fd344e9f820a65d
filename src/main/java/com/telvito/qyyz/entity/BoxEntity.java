/*
 * Holds one box: id, name, icon and price, its levels as GiftEntity items, goods icons, and
 * discount and special-box fields. The two booleans default to false and id to 0, while every
 * other field starts null. Getters return the stored objects themselves, so a list read from
 * getLevelList changes this entity if it is edited.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import java.util.List;
import com.telvito.qyyz.entity.response.GiftEntity;

public class BoxEntity implements Serializable {
    private int id;
    private String name;
    private String icon;
    /**
     * price, discount, discountPrice and maxDiscount are Strings; arithmetic on them needs
     * parsing, and Double.parseDouble throws on a null value.
     */
    private String price;
    /**
     * The level list is not copied on the way in or out; the caller and this entity share one list
     * object.
     */
    private List<GiftEntity> levelList;
    private List<String> goodsIcons;
    private String levelReturnMsg;
    /**
     * canOpen and specialBox are primitives, so an unset value reads false rather than null.
     */
    private boolean canOpen;
    private boolean specialBox;
    private String discount;
    private String discountPrice;
    private String hadCardMessage;
    private String maxDiscount;
    private String specialBoxByMsg;
    private String productImg;

    public BoxEntity() {
    }

    /**
     * Fills the five core fields; goodsIcons, the discount fields and the messages stay null and
     * both flags false.
     */
    public BoxEntity(int id, String name, String icon, String price, List<GiftEntity> levelList) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.price = price;
        this.levelList = levelList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<GiftEntity> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<GiftEntity> levelList) {
        this.levelList = levelList;
    }

    public List<String> getGoodsIcons() {
        return goodsIcons;
    }

    public void setGoodsIcons(List<String> goodsIcons) {
        this.goodsIcons = goodsIcons;
    }

    public String getLevelReturnMsg() {
        return levelReturnMsg;
    }

    public void setLevelReturnMsg(String levelReturnMsg) {
        this.levelReturnMsg = levelReturnMsg;
    }

    public boolean isCanOpen() {
        return canOpen;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    public boolean isSpecialBox() {
        return specialBox;
    }

    public void setSpecialBox(boolean specialBox) {
        this.specialBox = specialBox;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getHadCardMessage() {
        return hadCardMessage;
    }

    public void setHadCardMessage(String hadCardMessage) {
        this.hadCardMessage = hadCardMessage;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public String getSpecialBoxByMsg() {
        return specialBoxByMsg;
    }

    public void setSpecialBoxByMsg(String specialBoxByMsg) {
        this.specialBoxByMsg = specialBoxByMsg;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }
}
