/*
 * Describes one prize tier of a case: its rank name and icon, its percentage and displayed
 * probability text, and the list of GoodsVosBean items it can award. GoodsVosBean holds one item's
 * prices, counts and rank, and its getPrizeRanks turns the rank text into a local image resource
 * for display. Both classes are Serializable, and their accessors store and return fields
 * unchanged.
 */
package com.telvito.qyyz.entity.response;

import android.text.TextUtils;

import com.dtw.mw.R;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID, the serial form is tied to the class shape, so changing fields
 * invalidates earlier serialized copies.
 */
public class GiftEntity implements Serializable {

    /**
     * Stored as text; parse before any numeric use.
     */
    private String percent;
    private String prizeRank;
    private String prizeRankIcon;
    /**
     * Declared Object, so for Java serialization whatever value it holds at runtime must itself be
     * Serializable, or writing this object throws NotSerializableException.
     */
    private Object ruleId;
    private String showProbability;
    /**
     * Null until set; each element is a GoodsVosBean, which is why that nested class is
     * Serializable too.
     */
    private List<GoodsVosBean> goodsVos;

    /**
     * Returns the stored list reference, so edits through it change this tier.
     */
    public List<GoodsVosBean> getGoodsVos() {
        return goodsVos;
    }

    public String getPercent() {
        return percent;
    }

    public String getPrizeRank() {
        return prizeRank;
    }

    public String getPrizeRankIcon() {
        return prizeRankIcon;
    }

    public Object getRuleId() {
        return ruleId;
    }

    public String getShowProbability() {
        return showProbability;
    }

    public void setGoodsVos(List<GoodsVosBean> goodsVos) {
        this.goodsVos = goodsVos;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPrizeRank(String prizeRank) {
        this.prizeRank = prizeRank;
    }

    public void setPrizeRankIcon(String prizeRankIcon) {
        this.prizeRankIcon = prizeRankIcon;
    }

    public void setRuleId(Object ruleId) {
        this.ruleId = ruleId;
    }

    public void setShowProbability(String showProbability) {
        this.showProbability = showProbability;
    }

    /**
     * Static nested, so it holds no reference to an enclosing GiftEntity and can be created or
     * serialized on its own.
     */
    public static class GoodsVosBean implements Serializable {

        private int count;
        private String createDate;
        /**
         * The seven Object-typed fields in this class follow the same serialization rule as
         * ruleId: their runtime values must be Serializable.
         */
        private Object createUser;
        private Object csFragment;
        private String detailsType;
        private Object fragmentId;
        private String fragmentIdName;
        private Object goodsBannerVos;
        private Object goodsAttrKeyVos;
        private Object goodsSkuVo;
        private String icon;
        private int id;
        private String isShow;
        private String levelReturnMsg;
        private String name;
        /**
         * The four prices use mixed types, with cash and original as text and the other two as
         * int, so they cannot be compared without conversion.
         */
        private String priceCash;
        private int priceFb;
        private int priceFragment;
        private String priceOriginal;
        /**
         * getPrizeRanks reads this text field, not prizeRankIcon, to choose its image.
         */
        private String prizeRank;
        private String prizeRankIcon;
        private int sales;
        private int sortNum;
        private int status;
        private String updateDate;
        private Object updateUser;
        /**
         * Primitive, so false unless set; it is separate from CaseEntity's boxed flag of the same
         * name, which can be null.
         */
        private boolean isCanOpen;

        public int getCount() {
            return count;
        }

        public String getCreateDate() {
            return createDate;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public Object getCsFragment() {
            return csFragment;
        }

        public String getDetailsType() {
            return detailsType;
        }

        public Object getFragmentId() {
            return fragmentId;
        }

        public String getFragmentIdName() {
            return fragmentIdName;
        }

        public Object getGoodsAttrKeyVos() {
            return goodsAttrKeyVos;
        }

        public Object getGoodsBannerVos() {
            return goodsBannerVos;
        }

        public Object getGoodsSkuVo() {
            return goodsSkuVo;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getLevelReturnMsg() {
            return levelReturnMsg;
        }

        public String getName() {
            return name;
        }

        public String getPriceCash() {
            return priceCash;
        }

        public int getPriceFb() {
            return priceFb;
        }

        public int getPriceFragment() {
            return priceFragment;
        }

        public String getPriceOriginal() {
            return priceOriginal;
        }

        public String getPrizeRank() {
            return prizeRank;
        }

        public String getPrizeRankIcon() {
            return prizeRankIcon;
        }

        /**
         * Maps prizeRank to an image resource by exact, case-sensitive string match. Null or empty
         * returns R.mipmap.img_single_silver, and this check must run first because switching on a
         * null String throws a NullPointerException. For example "黄金" yields
         * R.drawable.img_single_gold, while an unlisted value such as "X" or a rank with stray
         * spaces reaches the end and returns R.drawable.img_single_silver, a drawable rather than
         * the mipmap used for the empty case.
         */
        public int getPrizeRanks() {
            if (TextUtils.isEmpty(prizeRank)) {
                return R.mipmap.img_single_silver;
            }
            switch (prizeRank) {
                case "钻石":
                    return R.drawable.img_single_diamond;
                case "铂金":
                    return R.drawable.img_single_whitegold;
                case "黄金":
                    return R.drawable.img_single_gold;
                case "星耀":
                    return R.drawable.img_single_star;
            }
            // Fallback for any non-empty rank not matched above.
            return R.drawable.img_single_silver;
        }

        public int getSales() {
            return sales;
        }

        public int getSortNum() {
            return sortNum;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public boolean isCanOpen() {
            return isCanOpen;
        }

        /**
         * Overwrites the flag; nothing else in this class reads it.
         */
        public void setCanOpen(boolean canOpen) {
            isCanOpen = canOpen;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public void setCsFragment(Object csFragment) {
            this.csFragment = csFragment;
        }

        public void setDetailsType(String detailsType) {
            this.detailsType = detailsType;
        }

        public void setFragmentId(Object fragmentId) {
            this.fragmentId = fragmentId;
        }

        public void setFragmentIdName(String fragmentIdName) {
            this.fragmentIdName = fragmentIdName;
        }

        public void setGoodsAttrKeyVos(Object goodsAttrKeyVos) {
            this.goodsAttrKeyVos = goodsAttrKeyVos;
        }

        public void setGoodsBannerVos(Object goodsBannerVos) {
            this.goodsBannerVos = goodsBannerVos;
        }

        public void setGoodsSkuVo(Object goodsSkuVo) {
            this.goodsSkuVo = goodsSkuVo;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setLevelReturnMsg(String levelReturnMsg) {
            this.levelReturnMsg = levelReturnMsg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceCash(String priceCash) {
            this.priceCash = priceCash;
        }

        public void setPriceFb(int priceFb) {
            this.priceFb = priceFb;
        }

        public void setPriceFragment(int priceFragment) {
            this.priceFragment = priceFragment;
        }

        public void setPriceOriginal(String priceOriginal) {
            this.priceOriginal = priceOriginal;
        }

        public void setPrizeRank(String prizeRank) {
            this.prizeRank = prizeRank;
        }

        public void setPrizeRankIcon(String prizeRankIcon) {
            this.prizeRankIcon = prizeRankIcon;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }
    }


}
