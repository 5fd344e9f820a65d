/*
 * Represents one row of a mall list that mixes row types: getItemType returns index, so one class
 * carries goods fields, price strings and the banner, second-type, slider notice and seckill box
 * lists, and index picks what a row shows. Three helpers turn stored strings into display values:
 * getPriceCash splits the cash price at its decimal point, getPriceFbDouble parses the bean price,
 * and getSliderNotifyListString flattens the notices into their text. Each helper builds a new
 * result on every call and never changes the stored fields.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import java.util.List;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * type and index are separate ints, and only index feeds getItemType, so changing type alone does
 * not change the row layout.
 */
public class MallListEntity implements Serializable, MultiItemEntity {
    private int type;
    private int index;
    private String icon;
    private int id;
    private String name;
    private int goodsId;
    /**
     * priceCash keeps the raw string, but its getter returns it split into two parts rather than
     * as stored.
     */
    private String priceCash;
    private String priceFb;
    private String priceFragment;
    /**
     * count is an int that reads 0 until set.
     */
    private int count;
    /**
     * fragmentId and fragmentIdName are two independent strings, and nothing keeps them matched.
     */
    private String fragmentId;
    private String fragmentIdName;
    /**
     * The goods attribute and banner lists use CommodityEntity's nested types, while the four
     * section lists use RecommendEntity's; all of them are stored and returned as the same list
     * instances.
     */
    private List<CommodityEntity.GoodsAttrKeyVosDTO> goodsAttrKeyVos;
    private List<CommodityEntity.GoodsBannerVosDTO> goodsBannerVos;
    /**
     * isShow, sales, sortNum and status are strings, not numbers or booleans, so sorting or
     * testing them needs parsing by the caller.
     */
    private String isShow;
    private String sales;
    private String sortNum;
    private String status;
    private String updateDate;
    private String updateUser;
    private String createDate;
    private String createUser;
    private String csFragment;
    private String csFb;
    private String details;
    /**
     * showFbDiscount starts false and is changed only by its setter.
     */
    private boolean showFbDiscount;
    private List<RecommendEntity.BannerListBean> bannerList;
    private List<RecommendEntity.SecondTypeListBean> secondTypeList;
    private List<RecommendEntity.SliderNotifyList> sliderNotifyList;
    private List<RecommendEntity.SeckillBoxVoListBean> seckillBoxVoListBeans;

    public MallListEntity() {
    }

    /**
     * Builds a row with only index set; every other field stays null, 0 or false.
     */
    public MallListEntity(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    /** The cash price split for display: the whole part, then the decimals with their point ("" when none). */
    public List<String> getPriceCash() {
        // A null price is treated as "", so the result is two empty strings rather than an
        // exception.
        String price = priceCash == null ? "" : priceCash;
        // indexOf finds only the first point: "12.50" gives "12" and ".50", "8" gives "8" and "",
        // and "1.2.3" gives "1" and ".2.3".
        int dot = price.indexOf('.');
        List<String> parts = new java.util.ArrayList<>();
        parts.add(dot < 0 ? price : price.substring(0, dot));
        // The second part keeps the point itself, so joining the two parts rebuilds the original
        // string.
        parts.add(dot < 0 ? "" : price.substring(dot));
        return parts;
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

    public List<RecommendEntity.BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<RecommendEntity.BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<RecommendEntity.SecondTypeListBean> getSecondTypeList() {
        return secondTypeList;
    }

    public void setSecondTypeList(List<RecommendEntity.SecondTypeListBean> secondTypeList) {
        this.secondTypeList = secondTypeList;
    }

    public List<RecommendEntity.SliderNotifyList> getSliderNotifyList() {
        return sliderNotifyList;
    }

    public void setSliderNotifyList(List<RecommendEntity.SliderNotifyList> sliderNotifyList) {
        this.sliderNotifyList = sliderNotifyList;
    }

    public List<RecommendEntity.SeckillBoxVoListBean> getSeckillBoxVoListBeans() {
        return seckillBoxVoListBeans;
    }

    public void setSeckillBoxVoListBeans(List<RecommendEntity.SeckillBoxVoListBean> seckillBoxVoListBeans) {
        this.seckillBoxVoListBeans = seckillBoxVoListBeans;
    }

    /**
     * Returns the same number as getIndex, so the adapter's row type and the stored index never
     * differ.
     */
    @Override
    public int getItemType() {
        return index;
    }

    /** The bean price as a number; 0 when empty. */
    public double getPriceFbDouble() {
        // Both null and "" give 0, and "3.5" gives 3.5; any other non-numeric text, including a
        // blank " ", makes Double.parseDouble throw NumberFormatException.
        return priceFb == null || priceFb.isEmpty() ? 0 : Double.parseDouble(priceFb);
    }

    /** The marquee lines: each slider notice's content. */
    public List<String> getSliderNotifyListString() {
        List<String> list = new java.util.ArrayList<>();
        // A null sliderNotifyList yields an empty list, never null.
        if (sliderNotifyList != null) {
            for (RecommendEntity.SliderNotifyList item : sliderNotifyList) {
                // Content is copied as is, so a notice with null content adds a null entry, and
                // the output keeps the notices' order and count.
                list.add(item.getContent());
            }
        }
        return list;
    }
}
