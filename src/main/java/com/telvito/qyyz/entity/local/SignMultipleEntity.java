/*
 * Wraps a SignEntity with a view-type code so that a multi-type list adapter can pick a layout for
 * each row through getItemType.
 */
package com.telvito.qyyz.entity.local;

import com.telvito.qyyz.entity.response.SignEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SignMultipleEntity implements MultiItemEntity {
    /**
     * The four type codes; the constructor accepts any int without checking it against them.
     */
    public static final int ITEM_WEEK = 0;
    public static final int ITEM_MONTH = 1;
    public static final int ITEM_FOOTER = 2;
    public static final int ITEM_FOOTER_4SPAN = 3;

    private int itemType;
    private SignEntity body;

    public SignMultipleEntity(int itemType, SignEntity body) {
        this.itemType = itemType;
        this.body = body;
    }

    public SignEntity getBody() {
        return body;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
