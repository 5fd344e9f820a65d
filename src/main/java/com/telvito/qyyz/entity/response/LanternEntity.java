/*
 * Pairs a message string with an icon string, both null until set through the setters; the class
 * holds them without checking either.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class LanternEntity implements Serializable {
    private String message;
    private String icon;

    public LanternEntity() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
