/*
 * Wraps a list of stock rows. Each DataBean holds ids, a count, a csFb number, an icon and a name,
 * with one getter and setter per field and no logic.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import java.util.List;

public class StockEntity implements Serializable {
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<DataBean> data;

    public StockEntity() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class, since serializing the wrapper also writes every row.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String boxId;
        private String goodsId;
        /**
         * count and csFb are primitive ints, unlike the text numbers in other beans, so they can
         * be used in arithmetic directly; absent values read as 0, indistinguishable from a real
         * zero.
         */
        private int count;
        private int csFb;
        private String icon;
        private String name;

        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBoxId() {
            return boxId;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCsFb() {
            return csFb;
        }

        public void setCsFb(int csFb) {
            this.csFb = csFb;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
