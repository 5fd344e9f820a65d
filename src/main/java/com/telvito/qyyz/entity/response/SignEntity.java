/*
 * Holds one response record with award and sign fields plus a list of child SignEntity records, so
 * instances can form a tree of any depth. The getters and setters are plain. getChildren returns
 * the stored list itself, so changes made through it show up in this object.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;
import java.util.List;

public class SignEntity implements Serializable {

    private int awardType;
    /**
     * signDays and signTime stay strings, so counting days or comparing times needs parsing.
     */
    private String signDays;
    private String icon;
    private String awardName;
    private String awardPrice;
    /**
     * isCanSign is an int, not a boolean, so callers decide which values mean signing is allowed;
     * it reads 0 when never set.
     */
    private int isCanSign;
    private String signTime;
    private String signTypeName;
    private String showAwardName;
    private String showAwardIcon;
    private int signType;
    /**
     * children is null until it is set, so a walk over the tree must treat null the same as an
     * empty list. Since SignEntity is Serializable, the whole subtree is written along with it, as
     * long as the list implementation is serializable too.
     */
    private List<SignEntity> children;

    public String getAwardName() {
        return awardName;
    }

    public String getAwardPrice() {
        return awardPrice;
    }

    public int getAwardType() {
        return awardType;
    }

    public List<SignEntity> getChildren() {
        return children;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsCanSign() {
        return isCanSign;
    }

    public String getShowAwardIcon() {
        return showAwardIcon;
    }

    public String getShowAwardName() {
        return showAwardName;
    }

    public String getSignDays() {
        return signDays;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getSignType() {
        return signType;
    }

    public String getSignTypeName() {
        return signTypeName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardPrice(String awardPrice) {
        this.awardPrice = awardPrice;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    /**
     * Stores the given list reference without copying, so later edits by the caller change this
     * record's children.
     */
    public void setChildren(List<SignEntity> children) {
        this.children = children;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsCanSign(int isCanSign) {
        this.isCanSign = isCanSign;
    }

    public void setShowAwardIcon(String showAwardIcon) {
        this.showAwardIcon = showAwardIcon;
    }

    public void setShowAwardName(String showAwardName) {
        this.showAwardName = showAwardName;
    }

    public void setSignDays(String signDays) {
        this.signDays = signDays;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setSignTypeName(String signTypeName) {
        this.signTypeName = signTypeName;
    }
}
