/*
 * Gathers several lists that arrive together: product entries in data, banners, second-level type
 * entries, slider notices and seckill box entries, each held in its own nested Serializable bean.
 * The outer class only holds the five lists; nothing links one list to another or checks their
 * sizes. Product entries reuse element types from CommodityEntity for their attributes and
 * banners, so those shapes are shared rather than copied. Every list is null until set, so callers
 * check each one before use.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import java.util.List;
import com.telvito.qyyz.entity.response.CommodityEntity;

public class RecommendEntity implements Serializable {
    private List<DataBean> data;
    private List<BannerListBean> bannerList;
    private List<SecondTypeListBean> secondTypeList;
    private List<SliderNotifyList> sliderNotifyList;
    private List<SeckillBoxVoListBean> seckillBoxList;

    public RecommendEntity() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<SecondTypeListBean> getSecondTypeList() {
        return secondTypeList;
    }

    public void setSecondTypeList(List<SecondTypeListBean> secondTypeList) {
        this.secondTypeList = secondTypeList;
    }

    public List<SliderNotifyList> getSliderNotifyList() {
        return sliderNotifyList;
    }

    public void setSliderNotifyList(List<SliderNotifyList> sliderNotifyList) {
        this.sliderNotifyList = sliderNotifyList;
    }

    public List<SeckillBoxVoListBean> getSeckillBoxList() {
        return seckillBoxList;
    }

    public void setSeckillBoxList(List<SeckillBoxVoListBean> seckillBoxList) {
        this.seckillBoxList = seckillBoxList;
    }

    /**
     * One product entry. Its ids are ints while its prices and similar values are text, so
     * getGoodsId() can be compared directly but getPriceCash() must be parsed first, and parsing
     * null throws.
     */
    public static class DataBean implements Serializable {
        private String icon;
        /**
         * id and goodsId are separate ints, both 0 when absent; nothing here keeps them related.
         */
        private int id;
        private String name;
        private int goodsId;
        /**
         * Three prices, each held as text and independent; for example priceCash "9.90" and
         * priceFb "100" carry no conversion between them in this class.
         */
        private String priceCash;
        private String priceFb;
        private String priceFragment;
        /**
         * Primitive int, so a missing count reads as 0.
         */
        private int count;
        private String fragmentId;
        private String fragmentIdName;
        /**
         * These element types come from CommodityEntity, so changing those nested classes changes
         * what this entry holds, and they must stay Serializable for this bean to serialize.
         */
        private List<CommodityEntity.GoodsAttrKeyVosDTO> goodsAttrKeyVos;
        private List<CommodityEntity.GoodsBannerVosDTO> goodsBannerVos;
        /**
         * isShow, sales, sortNum and status are text, so sorting by sortNum compares strings
         * unless parsed: "10" comes before "9" as text.
         */
        private String isShow;
        private String sales;
        private String sortNum;
        private String status;
        private String updateDate;
        private String updateUser;
        private String createDate;
        private String createUser;
        /**
         * Held as text like the prices, so arithmetic on csFragment or csFb needs parsing first.
         */
        private String csFragment;
        private String csFb;
        private String details;
        /**
         * A real boolean, unlike the text flags above, and false unless set.
         */
        private boolean showFbDiscount;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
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

        public String getPriceFragment() {
            return priceFragment;
        }

        public void setPriceFragment(String priceFragment) {
            this.priceFragment = priceFragment;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getFragmentId() {
            return fragmentId;
        }

        public void setFragmentId(String fragmentId) {
            this.fragmentId = fragmentId;
        }

        public String getFragmentIdName() {
            return fragmentIdName;
        }

        public void setFragmentIdName(String fragmentIdName) {
            this.fragmentIdName = fragmentIdName;
        }

        public List<CommodityEntity.GoodsAttrKeyVosDTO> getGoodsAttrKeyVos() {
            return goodsAttrKeyVos;
        }

        public void setGoodsAttrKeyVos(List<CommodityEntity.GoodsAttrKeyVosDTO> goodsAttrKeyVos) {
            this.goodsAttrKeyVos = goodsAttrKeyVos;
        }

        public List<CommodityEntity.GoodsBannerVosDTO> getGoodsBannerVos() {
            return goodsBannerVos;
        }

        public void setGoodsBannerVos(List<CommodityEntity.GoodsBannerVosDTO> goodsBannerVos) {
            this.goodsBannerVos = goodsBannerVos;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCsFragment() {
            return csFragment;
        }

        public void setCsFragment(String csFragment) {
            this.csFragment = csFragment;
        }

        public String getCsFb() {
            return csFb;
        }

        public void setCsFb(String csFb) {
            this.csFb = csFb;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public boolean isShowFbDiscount() {
            return showFbDiscount;
        }

        public void setShowFbDiscount(boolean showFbDiscount) {
            this.showFbDiscount = showFbDiscount;
        }
    }

    /**
     * One banner. Only id and icon have setters; picture, type, popPicture and contentId have
     * getters alone, so they hold whatever was placed in the fields directly, or null.
     */
    public static class BannerListBean implements Serializable {
        private int id;
        private String icon;
        /**
         * A second image field beside icon; nothing here falls back from one to the other.
         */
        private String picture;
        // "1" no action, "2" shows popPicture, "3" opens the web page of contentId
        private String type;
        private String popPicture;
        private String contentId;

        public BannerListBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPicture() {
            return picture;
        }

        public String getType() {
            return type;
        }

        public String getPopPicture() {
            return popPicture;
        }

        public String getContentId() {
            return contentId;
        }
    }

    /**
     * A second-level type entry with a numeric id, an icon and a name.
     */
    public static class SecondTypeListBean implements Serializable {
        private int id;
        private String icon;
        private String name;

        public SecondTypeListBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

    /**
     * One slider notice carrying a single content string; an empty list means no notices, a null
     * list means none were set.
     */
    public static class SliderNotifyList implements Serializable {
        private String content;

        public SliderNotifyList() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One seckill box entry: boxPrice and segmentEndTime have setters, seckillPrice and boxIcon
     * only getters.
     */
    public static class SeckillBoxVoListBean implements Serializable {
        private String boxPrice;
        /**
         * End time as text with no format fixed here, so anything that counts down to it must
         * parse it and handle null.
         */
        private String segmentEndTime;
        private String seckillPrice;
        private String boxIcon;

        public SeckillBoxVoListBean() {
        }

        public String getBoxPrice() {
            return boxPrice;
        }

        public void setBoxPrice(String boxPrice) {
            this.boxPrice = boxPrice;
        }

        public String getSegmentEndTime() {
            return segmentEndTime;
        }

        public void setSegmentEndTime(String segmentEndTime) {
            this.segmentEndTime = segmentEndTime;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public String getBoxIcon() {
            return boxIcon;
        }
    }
}
