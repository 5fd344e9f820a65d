package com.telvito.qyyz.entity.response;

import java.io.Serializable;
import java.util.List;

public class CommodityEntity implements Serializable {
    private List<GoodsAttrKeyVosDTO> goodsAttrKeyVos;
    private List<GoodsBannerVosDTO> goodsBannerVos;

    public CommodityEntity() {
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
        private List<GoodsAttrValVosDTO> goodsAttrValVos;

        public GoodsAttrKeyVosDTO() {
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

            public GoodsAttrValVosDTO() {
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

        public GoodsBannerVosDTO() {
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
