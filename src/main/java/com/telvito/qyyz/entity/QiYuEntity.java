/*
 * Key/value pair of strings with a hidden flag; there is no no-argument constructor, so every
 * instance is built with at least a key and a value.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class QiYuEntity implements Serializable {
    private String key;
    private String value;
    private boolean hidden;

    /**
     * Leaves hidden false, the same result as the three-argument form given false.
     */
    public QiYuEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public QiYuEntity(String key, String value, boolean hidden) {
        this.key = key;
        this.value = value;
        this.hidden = hidden;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
