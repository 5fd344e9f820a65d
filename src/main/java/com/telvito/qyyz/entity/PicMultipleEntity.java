/*
 * One cell of a picture grid: MultiItemEntity exposes itemType so a multi-type adapter can pick a
 * layout per item, and picUrl holds the picture to show.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PicMultipleEntity implements Serializable, MultiItemEntity {
    private int itemType;
    private String picUrl;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Sets only the type, so picUrl stays null and any code that loads the image must check it
     * first.
     */
    public PicMultipleEntity(int itemType) {
        this.itemType = itemType;
    }

    /** A chosen picture: type 2, the picture cell (type 0 is the add tile). */
    public PicMultipleEntity(String picUrl) {
        this.itemType = 2;
        this.picUrl = picUrl;
    }
}
