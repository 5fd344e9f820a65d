package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class PaymentEntity implements Serializable {
    private int dictLabel;
    private String isDefault;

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
}
