/*
 * Holds a list of DataBean items, each pairing an item id and a goods id with an icon, a name and
 * two price strings, priceCash and priceFb. The outer object and each item are plain mutable
 * holders with a no-argument constructor and a getter and setter per field. Both implement
 * Serializable, which Java serialization needs of every list element when the list is written.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;
import java.util.List;

public class CollectionEntity implements Serializable {
    /**
     * Null until setData is called; getData hands back this same list, not a copy, so changes made
     * through it show here.
     */
    private List<DataBean> data;

    public CollectionEntity() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String icon;
        private int id;
        private String priceCash;
        private String priceFb;
        private String goodsName;
        private int goodsId;

        public DataBean() {
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPriceCash() {
            return priceCash;
        }

        public void setPriceCash(String priceCash) {
            this.priceCash = priceCash;
        }

        public String getPriceFb() {
            return priceFb;
        }

        public void setPriceFb(String priceFb) {
            this.priceFb = priceFb;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }
    }
}
