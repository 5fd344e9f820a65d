/*
 * Holds one item of an order box, using strings only: ids, goods and card names, icon strings for
 * the item, its rank and its card box, a cash price and two type fields. Every field, including
 * id, priceCash and the types, is a string, so numeric or type comparisons need parsing by the
 * caller, and any unset field is null.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class OrderBoxEntity implements Serializable {
    private String id;
    private String goodsName;
    private String icon;
    /**
     * rankIcon and prizeRankIcon, like rankName and prizeRank, are separate fields, and the class
     * never fills one from another.
     */
    private String rankIcon;
    private String priceCash;
    private String prizeRank;
    private String prizeRankIcon;
    /**
     * cardId, goodsId and id are distinct ids, with no link kept between them.
     */
    private String cardId;
    /**
     * type and cardType are independent strings, so setting one leaves the other unchanged.
     */
    private String type;
    private String cardType;
    private String goodsId;
    private String rankName;
    private String cardName;
    private String cardBoxIcon;

    public OrderBoxEntity() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public OrderBoxEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRankIcon() {
        return rankIcon;
    }

    public void setRankIcon(String rankIcon) {
        this.rankIcon = rankIcon;
    }

    /**
     * Returns the cash price exactly as stored, unlike MallListEntity, which splits its own
     * priceCash.
     */
    public String getPriceCash() {
        return priceCash;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public String getPrizeRank() {
        return prizeRank;
    }

    public void setPrizeRank(String prizeRank) {
        this.prizeRank = prizeRank;
    }

    public String getPrizeRankIcon() {
        return prizeRankIcon;
    }

    public void setPrizeRankIcon(String prizeRankIcon) {
        this.prizeRankIcon = prizeRankIcon;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardBoxIcon() {
        return cardBoxIcon;
    }

    public void setCardBoxIcon(String cardBoxIcon) {
        this.cardBoxIcon = cardBoxIcon;
    }
}
