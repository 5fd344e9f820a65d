package com.telvito.qyyz.entity;

import java.io.Serializable;

public class MyCardEntity implements Serializable {
    private int id;
    private String boxIcon;
    private String cardName;
    private int cardType;
    private String endDate;
    private int status;

    public MyCardEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
