/*
 * Carries a server response as a Serializable bean of version data and flag strings, and nearly
 * every accessor simply reads or writes its field. Only the seven switch getters and getLimitPrice
 * add logic on read. The switch getters substitute "1" when the stored string is null or empty,
 * and getLimitPrice turns its string into an inverted boolean. Setters never normalise anything,
 * so the fields keep the raw values and the defaults are applied again on each read.
 */
package com.telvito.qyyz.entity.response;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is an int, float, boolean or String, so default Java serialization can write the
 * whole object without extra work.
 */
public class VersionEntity implements Serializable {

    private int id;
    private String versionName;
    private int versionCode;
    private String downloadUrl;
    private String modifyContent;
    private int status;
    private String versionType;
    private String appType;
    private int apkSize;
    private String apkMd5;
    /**
     * Stored as a plain string; unlike the switch flags below, it gets no default on read.
     */
    private String updateStatus;
    private String createDate;
    private String createUser;
    private String updateDate;
    private String updateUser;
    /**
     * The seven switch* fields hold the raw strings, and callers see them only through getters
     * that replace null or "" with "1".
     */
    private String switchCoupon;
    private String switchPicked;
    private String switchWish;
    private String switchBox;
    private String switchSeckill;
    private String switchSurprised;
    private String switchSign;
    private String couponEmptyImags;
    private String cardEmptyImags;
    private String signEmptyImags;
    private String surprisedShareImags;
    private String shareSeckillImags;
    private String banner;
    private String isExamine;
    /**
     * Stored as a string but read back through getLimitPrice as a boolean, so its setter and
     * getter have different types.
     */
    private String limitPrice;
    private String uploadTime;
    private String limitBoxMoney;
    private boolean isBoxShow;
    private String iosStr;
    private float waitingPayTime;

    private int sortNum;
    private String huaWeiRule;

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getHuaWeiRule() {
        return huaWeiRule;
    }

    public void setHuaWeiRule(String huaWeiRule) {
        this.huaWeiRule = huaWeiRule;
    }

    public boolean isBoxShow() {
        return isBoxShow;
    }

    public void setBoxShow(boolean boxShow) {
        isBoxShow = boxShow;
    }

    public String getIosStr() {
        return iosStr;
    }

    public void setIosStr(String iosStr) {
        this.iosStr = iosStr;
    }

    public float getWaitingPayTime() {
        return waitingPayTime;
    }

    public void setWaitingPayTime(float waitingPayTime) {
        this.waitingPayTime = waitingPayTime;
    }

    public String getLimitBoxMoney() {
        return limitBoxMoney;
    }

    public void setLimitBoxMoney(String limitBoxMoney) {
        this.limitBoxMoney = limitBoxMoney;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(String isExamine) {
        this.isExamine = isExamine;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public void setModifyContent(String modifyContent) {
        this.modifyContent = modifyContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public int getApkSize() {
        return apkSize;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * TextUtils.isEmpty is true only for null and for length zero, so null and "" both give "1",
     * while " " or "0" come back unchanged.
     */
    public String getSwitchCoupon() {
        return TextUtils.isEmpty(switchCoupon) ? "1" : switchCoupon;
    }

    public void setSwitchCoupon(String switchCoupon) {
        this.switchCoupon = switchCoupon;
    }

    public String getSwitchPicked() {
        return TextUtils.isEmpty(switchPicked) ? "1" : switchPicked;
    }

    public void setSwitchPicked(String switchPicked) {
        this.switchPicked = switchPicked;
    }

    /**
     * Follows the same rule as getSwitchCoupon: switchWish null gives "1", and "0" gives "0".
     */
    public String getSwitchWish() {
        return TextUtils.isEmpty(switchWish) ? "1" : switchWish;
    }

    public void setSwitchWish(String switchWish) {
        this.switchWish = switchWish;
    }

    public String getSwitchBox() {
        return TextUtils.isEmpty(switchBox) ? "1" : switchBox;
    }

    public void setSwitchBox(String switchBox) {
        this.switchBox = switchBox;
    }

    /**
     * The default is applied on every call and never written back, so the field stays null or
     * empty after this getter returns "1".
     */
    public String getSwitchSeckill() {
        return TextUtils.isEmpty(switchSeckill) ? "1" : switchSeckill;
    }

    public void setSwitchSeckill(String switchSeckill) {
        this.switchSeckill = switchSeckill;
    }

    public String getSwitchSurprised() {
        return TextUtils.isEmpty(switchSurprised) ? "1" : switchSurprised;
    }

    public void setSwitchSurprised(String switchSurprised) {
        this.switchSurprised = switchSurprised;
    }

    /**
     * This is the last of the seven getters that share this default; a new switch field needs the
     * same isEmpty check to read the same way.
     */
    public String getSwitchSign() {
        return TextUtils.isEmpty(switchSign) ? "1" : switchSign;
    }

    public void setSwitchSign(String switchSign) {
        this.switchSign = switchSign;
    }

    public String getCouponEmptyImags() {
        return couponEmptyImags;
    }

    public void setCouponEmptyImags(String couponEmptyImags) {
        this.couponEmptyImags = couponEmptyImags;
    }

    public String getCardEmptyImags() {
        return cardEmptyImags;
    }

    public void setCardEmptyImags(String cardEmptyImags) {
        this.cardEmptyImags = cardEmptyImags;
    }

    public String getSignEmptyImags() {
        return signEmptyImags;
    }

    public void setSignEmptyImags(String signEmptyImags) {
        this.signEmptyImags = signEmptyImags;
    }

    public String getSurprisedShareImags() {
        return surprisedShareImags;
    }

    public void setSurprisedShareImags(String surprisedShareImags) {
        this.surprisedShareImags = surprisedShareImags;
    }

    public String getShareSeckillImags() {
        return shareSeckillImags;
    }

    public void setShareSeckillImags(String shareSeckillImags) {
        this.shareSeckillImags = shareSeckillImags;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Maps the stored string to a boolean: null or "" gives true, exactly "1" gives false, and any
     * other text, such as "0" or "2", gives true.
     */
    public boolean getLimitPrice() {
        if (TextUtils.isEmpty(limitPrice)) return true;
        // equals is case- and whitespace-sensitive, so " 1" does not match "1" and yields true;
        // limitPrice is non-null here because the empty check above already returned.
        return !limitPrice.equals("1");//此处取反
    }

    /**
     * Stores the raw string; the conversion to boolean happens only in getLimitPrice.
     */
    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }
}
