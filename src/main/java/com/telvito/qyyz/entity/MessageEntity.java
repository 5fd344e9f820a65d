package com.telvito.qyyz.entity;

import com.blankj.utilcode.util.GsonUtils;

import java.io.Serializable;

/** A push's extras: the page to open (event) and its box as JSON (params). */
public class MessageEntity implements Serializable {
    private String params;
    private String event;

    public MessageEntity() {
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /** params parsed as the box. */
    public BoxEntity getParamsBox() {
        return GsonUtils.fromJson(params, BoxEntity.class);
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
