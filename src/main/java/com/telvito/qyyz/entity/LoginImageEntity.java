/*
 * Holds one string, dictValue, which is null until set and returned unchanged by its getter.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class LoginImageEntity implements Serializable {
    private String dictValue;

    public LoginImageEntity() {
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
