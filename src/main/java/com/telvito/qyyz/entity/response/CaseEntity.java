/*
 * Holds one case with its pricing text, flags, timestamps and a list of GiftEntity tiers, through
 * getters and setters that store and return values without checks or copies. Prices, discounts and
 * dates are kept as strings, so any arithmetic or comparison needs parsing first. Three fields,
 * maxDiscount, specialBoxByMsg and isSpecialBox, have getters but no setters.
 */
package com.telvito.qyyz.entity.response;

import java.util.List;

public class CaseEntity {

    private String banner;
    /**
     * Boxed Boolean, so getCanOpen returns null until a value is set; using it directly in a
     * condition would then throw a NullPointerException on unboxing.
     */
    private Boolean isCanOpen;
    private int count;
    private String createDate;
    /**
     * Typed as Object, so any value type can be stored; callers must check the runtime type before
     * using it.
     */
    private Object createUser;
    private String details;
    private String discount;
    private String discountPrice;
    private String hadCardMessage;
    private String icon;
    private int id;
    /**
     * Kept as a String while isOnSale is an int, so the two flags must be compared in different
     * ways.
     */
    private String isIndex;
    private int isOnSale;
    private String levelReturnMsg;
    private String maxDiscount;
    private String name;
    /**
     * Price text as stored; compare or sum only after parsing, and expect null until set.
     */
    private String price;
    private String productImg;
    private String remark;
    private int revision;
    private int sortNum;
    private int status;
    private String updateDate;
    private Object updateUser;
    /**
     * setLevelList stores the caller's reference, so later changes to that list show here; null
     * until set.
     */
    private List<GiftEntity> levelList;

    private String specialBoxByMsg;
    /**
     * Primitive, so it reads false unless written; with no setter, only code writing the field
     * directly changes it.
     */
    private boolean isSpecialBox;

    public String getBanner() {
        return banner;
    }

    public Boolean getCanOpen() {
        return isCanOpen;
    }

    public int getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public String getDetails() {
        return details;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getHadCardMessage() {
        return hadCardMessage;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIsIndex() {
        return isIndex;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    /**
     * Returns the stored list itself rather than a copy, and it can be null.
     */
    public List<GiftEntity> getLevelList() {
        return levelList;
    }

    public String getLevelReturnMsg() {
        return levelReturnMsg;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getRemark() {
        return remark;
    }

    public int getRevision() {
        return revision;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getSpecialBoxByMsg() {
        return specialBoxByMsg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSpecialBox() {
        return isSpecialBox;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Accepts null, which getCanOpen will later return.
     */
    public void setCanOpen(Boolean canOpen) {
        isCanOpen = canOpen;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setHadCardMessage(String hadCardMessage) {
        this.hadCardMessage = hadCardMessage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsIndex(String isIndex) {
        this.isIndex = isIndex;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setLevelList(List<GiftEntity> levelList) {
        this.levelList = levelList;
    }

    public void setLevelReturnMsg(String levelReturnMsg) {
        this.levelReturnMsg = levelReturnMsg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

}
