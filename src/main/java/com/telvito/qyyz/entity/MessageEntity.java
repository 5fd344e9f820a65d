package com.telvito.qyyz.entity;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    private String params;
    private BoxEntity params1;
    private String event;

    public MessageEntity() {
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public BoxEntity getParams1() {
        return params1;
    }

    public void setParams1(BoxEntity params1) {
        this.params1 = params1;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
