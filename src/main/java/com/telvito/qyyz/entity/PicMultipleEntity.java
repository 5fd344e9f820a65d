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

    public PicMultipleEntity(int itemType) {
        this.itemType = itemType;
    }

    public PicMultipleEntity(String picUrl) {
        this.picUrl = picUrl;
    }
}
