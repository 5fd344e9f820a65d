/*
 * Pairs a card id string with an int card type; cardType reads 0 until setCardType runs, so a
 * stored 0 looks the same as "never set".
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class CardBoxIdEntity implements Serializable {
    private String cardId;
    private int cardType;

    public CardBoxIdEntity() {
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
