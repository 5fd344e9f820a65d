/*
 * Groups settings values: four agreement strings (buyerAgreement, yhAgreement, ysAgreement,
 * zxAgreement), a guide string, a hotLine string and levelList, a list of GiftEntity. Each field
 * has a getter and setter and starts null, and the class does no parsing or validation of any
 * value.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;
import java.util.List;

public class ConfigEntity implements Serializable {
    private String buyerAgreement;
    /**
     * Held by reference as given; the GiftEntity items must themselves be Serializable for this
     * object to go through Java serialization.
     */
    private List<GiftEntity> levelList;
    private String yhAgreement;
    private String ysAgreement;
    private String zxAgreement;
    private String guide;
    private String hotLine;

    public ConfigEntity() {
    }

    public String getBuyerAgreement() {
        return buyerAgreement;
    }

    public void setBuyerAgreement(String buyerAgreement) {
        this.buyerAgreement = buyerAgreement;
    }

    public List<GiftEntity> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<GiftEntity> levelList) {
        this.levelList = levelList;
    }

    public String getYhAgreement() {
        return yhAgreement;
    }

    public void setYhAgreement(String yhAgreement) {
        this.yhAgreement = yhAgreement;
    }

    public String getYsAgreement() {
        return ysAgreement;
    }

    public void setYsAgreement(String ysAgreement) {
        this.ysAgreement = ysAgreement;
    }

    public String getZxAgreement() {
        return zxAgreement;
    }

    public void setZxAgreement(String zxAgreement) {
        this.zxAgreement = zxAgreement;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getHotLine() {
        return hotLine;
    }

    public void setHotLine(String hotLine) {
        this.hotLine = hotLine;
    }
}
