/*
 * Wraps one string, the card bag rule text, which stays null until setCardBagRule stores a value.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class CardRuleEntity implements Serializable {
    private String cardBagRule;

    public CardRuleEntity() {
    }

    public String getCardBagRule() {
        return cardBagRule;
    }

    public void setCardBagRule(String cardBagRule) {
        this.cardBagRule = cardBagRule;
    }
}
