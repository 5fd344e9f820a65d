/*
 * Holds a boolean canOpen, which is false until set, and a message string.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class FreeExtractEntity implements Serializable {
    private boolean canOpen;
    private String msg;

    public FreeExtractEntity() {
    }

    /**
     * The getter is named getCanOpen rather than isCanOpen, and it returns the field as is.
     */
    public boolean getCanOpen() {
        return canOpen;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
