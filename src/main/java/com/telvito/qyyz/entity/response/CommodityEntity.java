/*
 * Describes one goods item: its name, a collection flag, a per-user limit count, a box id and two
 * nested lists. GoodsAttrKeyVosDTO groups attribute values under an attribute name and a target
 * id, and each GoodsAttrValVosDTO value is an id with a text value. GoodsBannerVosDTO pairs an
 * icon with a picture. Every level is a mutable holder with a no-argument constructor and field
 * accessors, and every level implements Serializable, so a whole tree of lists can go through Java
 * serialization.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;
import java.util.List;

public class CommodityEntity implements Serializable {
    private String name;
    /**
     * Read and written through getIsCollection and setIsCollection, so the property name keeps its
     * is prefix; false until set.
     */
    private boolean isCollection;
    /**
     * Plain int, 0 until set; nothing here checks its range.
     */
    private int userLimitCount;
    private int boxId;
    /**
     * Both lists start null and are stored and returned by reference, so a caller must check for
     * null before iterating.
     */
    private List<GoodsAttrKeyVosDTO> goodsAttrKeyVos;
    private List<GoodsBannerVosDTO> goodsBannerVos;

    public CommodityEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public int getUserLimitCount() {
        return userLimitCount;
    }

    public void setUserLimitCount(int userLimitCount) {
        this.userLimitCount = userLimitCount;
    }

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public List<GoodsAttrKeyVosDTO> getGoodsAttrKeyVos() {
        return goodsAttrKeyVos;
    }

    public void setGoodsAttrKeyVos(List<GoodsAttrKeyVosDTO> goodsAttrKeyVos) {
        this.goodsAttrKeyVos = goodsAttrKeyVos;
    }

    public List<GoodsBannerVosDTO> getGoodsBannerVos() {
        return goodsBannerVos;
    }

    public void setGoodsBannerVos(List<GoodsBannerVosDTO> goodsBannerVos) {
        this.goodsBannerVos = goodsBannerVos;
    }

    public static class GoodsAttrKeyVosDTO implements Serializable {
        private int targetId;
        private String attrName;
        /**
         * Values for this attribute; null until setGoodsAttrValVos is called, and stored exactly
         * as given.
         */
        private List<GoodsAttrValVosDTO> goodsAttrValVos;

        public GoodsAttrKeyVosDTO() {
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public int getTargetId() {
            return targetId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public List<GoodsAttrValVosDTO> getGoodsAttrValVos() {
            return goodsAttrValVos;
        }

        public void setGoodsAttrValVos(List<GoodsAttrValVosDTO> goodsAttrValVos) {
            this.goodsAttrValVos = goodsAttrValVos;
        }

        public static class GoodsAttrValVosDTO implements Serializable {
            private int id;
            private String attrValue;

            public GoodsAttrValVosDTO() {
            }

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }

    public static class GoodsBannerVosDTO implements Serializable {
        private String icon;
        /**
         * Both strings are stored and returned unchanged; nothing here checks either one.
         */
        private String picture;

        public GoodsBannerVosDTO() {
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
