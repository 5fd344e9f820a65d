/*
 * Holds one option's dictLabel number, an isDefault string, a dictLabelValue string and a cssClass
 * string.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class PaymentEntity implements Serializable {
    private int dictLabel;
    private String isDefault;
    /**
     * dictLabelValue and cssClass have getters but no setters, and nothing in the class assigns
     * them.
     */
    private String dictLabelValue;
    private String cssClass;

    public PaymentEntity() {
    }

    public int getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(int dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getDictLabelValue() {
        return dictLabelValue;
    }

    public String getCssClass() {
        return cssClass;
    }
}
