/*
 * One attribute combination: a long id, an icon, an attrPath string and two prices.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class AttributeEntity implements Serializable {
    private long id;
    private String icon;
    /**
     * Plain text; nothing here splits or checks it.
     */
    private String attrPath;
    /**
     * priceFb is an int and priceCash is text, so only the first works in arithmetic directly; the
     * second must be parsed, and null or non-numeric text throws.
     */
    private int priceFb;
    private String priceCash;

    public AttributeEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAttrPath() {
        return attrPath;
    }

    public void setAttrPath(String attrPath) {
        this.attrPath = attrPath;
    }

    public int getPriceFb() {
        return priceFb;
    }

    public void setPriceFb(int priceFb) {
        this.priceFb = priceFb;
    }

    public String getPriceCash() {
        return priceCash;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }
}
