/*
 * Holds one ranking row: a goods id, a cost and a phone as strings, an int sort value, and a
 * nested MhGoodsDTO with the goods record. Both the outer class and the nested class are plain
 * getter and setter holders with no logic. Numbers that arrive as strings, such as actualCost,
 * stay unparsed. Several nested fields are typed Object, so their runtime type depends entirely on
 * what was assigned to them.
 */
package com.telvito.qyyz.entity.response;

public class RankEntity {

    /**
     * goodsId is a String here while MhGoodsDTO.id is an int, so matching a row to its goods
     * record needs a conversion by the caller.
     */
    private String goodsId;
    /**
     * actualCost is text. Summing or sorting by it needs parsing, and the caller has to handle a
     * null or non-numeric value.
     */
    private String actualCost;
    private String userImage;
    private String phone;
    private MhGoodsDTO mhGoods;
    /**
     * sort reads 0 when it was never set; this class does not order rows by it.
     */
    private int sort;

    public String getActualCost() {
        return actualCost;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Returns the nested goods record, which is null until setMhGoods is called.
     */
    public MhGoodsDTO getMhGoods() {
        return mhGoods;
    }

    public String getPhone() {
        return phone;
    }

    public int getSort() {
        return sort;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setActualCost(String actualCost) {
        this.actualCost = actualCost;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setMhGoods(MhGoodsDTO mhGoods) {
        this.mhGoods = mhGoods;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * Static nested holder, so it can be built without a RankEntity. Prices come in two forms:
     * priceFb and priceFragment are ints, while priceCash, priceOriginal and priceCost are
     * strings.
     */
    public static class MhGoodsDTO {

        private int id;
        private int ptypeId;
        /**
         * typeId, fragmentId, boxRuleId, sort, createUser, updateUser and sortNum are declared as
         * Object. A caller must check the runtime type with instanceof before casting, because a
         * wrong cast fails with ClassCastException.
         */
        private Object typeId;
        private String name;
        private int count;
        private int priceFb;
        private int priceFragment;
        private String priceCash;
        private String priceOriginal;
        private String priceCost;
        private int sales;
        private int revision;
        /**
         * status, isShow, isOnSale and isIndex are strings, unlike the int status fields in
         * LoginEntity.
         */
        private String status;
        private String isShow;
        private String isOnSale;
        private String isIndex;
        private String channel;
        private Object fragmentId;
        private Object boxRuleId;
        private String supplyGoodsId;
        private String icon;
        private int csFb;
        /**
         * isSupplyGoods is an int while supplyGoodsId is a String, and this class does nothing to
         * keep the two consistent.
         */
        private int isSupplyGoods;
        private Object sort;
        private Object createUser;
        private String createDate;
        private Object updateUser;
        private String updateDate;
        private Object sortNum;
        /**
         * remindCount reads 0 when the value was never set.
         */
        private int remindCount;

        public Object getBoxRuleId() {
            return boxRuleId;
        }

        public String getChannel() {
            return channel;
        }

        public int getCount() {
            return count;
        }

        public String getCreateDate() {
            return createDate;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public int getCsFb() {
            return csFb;
        }

        public Object getFragmentId() {
            return fragmentId;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getIsIndex() {
            return isIndex;
        }

        public String getIsOnSale() {
            return isOnSale;
        }

        public String getIsShow() {
            return isShow;
        }

        public int getIsSupplyGoods() {
            return isSupplyGoods;
        }

        public String getName() {
            return name;
        }

        public String getPriceCash() {
            return priceCash;
        }

        public String getPriceCost() {
            return priceCost;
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

        public int getPtypeId() {
            return ptypeId;
        }

        public int getRemindCount() {
            return remindCount;
        }

        public int getRevision() {
            return revision;
        }

        public int getSales() {
            return sales;
        }

        public Object getSort() {
            return sort;
        }

        public Object getSortNum() {
            return sortNum;
        }

        public String getStatus() {
            return status;
        }

        public String getSupplyGoodsId() {
            return supplyGoodsId;
        }

        public Object getTypeId() {
            return typeId;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setBoxRuleId(Object boxRuleId) {
            this.boxRuleId = boxRuleId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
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

        public void setCsFb(int csFb) {
            this.csFb = csFb;
        }

        public void setFragmentId(Object fragmentId) {
            this.fragmentId = fragmentId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsIndex(String isIndex) {
            this.isIndex = isIndex;
        }

        public void setIsOnSale(String isOnSale) {
            this.isOnSale = isOnSale;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setIsSupplyGoods(int isSupplyGoods) {
            this.isSupplyGoods = isSupplyGoods;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceCash(String priceCash) {
            this.priceCash = priceCash;
        }

        public void setPriceCost(String priceCost) {
            this.priceCost = priceCost;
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

        public void setPtypeId(int ptypeId) {
            this.ptypeId = ptypeId;
        }

        public void setRemindCount(int remindCount) {
            this.remindCount = remindCount;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        /**
         * This sort is an Object on the goods record and is separate from the int sort on the
         * enclosing RankEntity.
         */
        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setSortNum(Object sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupplyGoodsId(String supplyGoodsId) {
            this.supplyGoodsId = supplyGoodsId;
        }

        public void setTypeId(Object typeId) {
            this.typeId = typeId;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }
    }
}
