/*
 * Holds one response record as plain mutable fields, each with a getter and setter. It also refers
 * to two static nested holders, one for an address and one for account counters, and to a
 * FreeExtractEntity. Nothing here validates, parses or converts values: dates stay as strings, and
 * numeric fields read 0 until they are set. The only accessor with logic is getAccountVo, which
 * never returns null. No accessor is synchronized, so any sharing between threads has to be
 * arranged by the caller.
 */
package com.telvito.qyyz.entity.response;

import com.telvito.qyyz.entity.FreeExtractEntity;

public class LoginEntity {

    /**
     * The primitive int fields id, sortNum and status read as 0 when the source never set them, so
     * a real 0 cannot be told apart from a missing value.
     */
    private int id;
    private int sortNum;
    /**
     * Creation and update dates are kept as raw strings, so any ordering or date arithmetic must
     * parse them first.
     */
    private String createUser;
    private String createDate;
    private String updateUser;
    private String updateDate;
    /**
     * This status is an int, while the field of the same name on RankEntity.MhGoodsDTO is a
     * String.
     */
    private int status;
    private String loginName;
    private String userName;
    private String nickName;
    private String phone;
    private String headerUrl;
    /**
     * The token is kept exactly as it was set; no trimming, emptiness check or format check
     * happens anywhere in this class.
     */
    private String token;
    /**
     * Unlike accountVo, userAddressVo has no fallback in its getter, so it can come back as null.
     */
    private UserAddressVoBean userAddressVo;
    private AccountVoBean accountVo;
    private FreeExtractEntity mhLevelExtremeBoxMsgVo;
    /**
     * The field has an is prefix but is exposed through isCreated and setCreated, so by JavaBeans
     * naming its property is created, not isCreated.
     */
    private boolean isCreated;

    /**
     * This getter never returns null. When no account was set, it builds a new, empty
     * AccountVoBean on every call and does not store it. For example, with accountVo null,
     * getAccountVo().setBoxCount(5) changes a discarded object, and a later
     * getAccountVo().getBoxCount() still returns 0. Call setAccountVo first if the changes must
     * stay.
     */
    public AccountVoBean getAccountVo() {
        return accountVo == null ? new LoginEntity.AccountVoBean() : accountVo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public int getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Returns the stored reference as it is, which is null until setMhLevelExtremeBoxMsgVo is
     * called.
     */
    public FreeExtractEntity getMhLevelExtremeBoxMsgVo() {
        return mhLevelExtremeBoxMsgVo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /**
     * This getter may return null, so callers must check it before reading any address field.
     */
    public UserAddressVoBean getUserAddressVo() {
        return userAddressVo;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Passing null here brings back the fallback in getAccountVo; it does not make that getter
     * return null.
     */
    public void setAccountVo(AccountVoBean accountVo) {
        this.accountVo = accountVo;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMhLevelExtremeBoxMsgVo(FreeExtractEntity mhLevelExtremeBoxMsgVo) {
        this.mhLevelExtremeBoxMsgVo = mhLevelExtremeBoxMsgVo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserAddressVo(UserAddressVoBean userAddressVo) {
        this.userAddressVo = userAddressVo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isCreated() {
        return isCreated;
    }

    public void setCreated(boolean created) {
        isCreated = created;
    }

    /**
     * Static nested holder, so it keeps no reference to an enclosing LoginEntity and can be
     * created on its own. All of its fields are strings except id, sortNum and status, which
     * default to 0.
     */
    public static class UserAddressVoBean {

        private int id;
        private String contacts;
        private String phone;
        private String addressValue;
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String areaCode;
        private String areaName;
        private String address;
        /**
         * isDefault is a String, not a boolean, and its getter returns the stored text unchanged,
         * so any test of it has to compare strings.
         */
        private String isDefault;
        private int sortNum;
        private String createUser;
        private String createDate;
        private String updateUser;
        private String updateDate;
        private int status;


        public String getAddress() {
            return address;
        }

        public String getAddressValue() {
            return addressValue;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContacts() {
            return contacts;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getId() {
            return id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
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

        public String getUpdateUser() {
            return updateUser;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressValue(String addressValue) {
            this.addressValue = addressValue;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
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

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }

    /**
     * Static nested holder for int counters and audit strings. A fresh instance, such as the one
     * getAccountVo builds, reports 0 for every count and null for every string.
     */
    public static class AccountVoBean {

        private int id;
        private int userId;
        private int goodsCount;
        private int fbCount;
        private int boxCount;
        private int fragmentCount;
        private int sortNum;
        private String createUser;
        private String createDate;
        private String updateUser;
        private String updateDate;
        private int status;
        /**
         * isCheckNotice is an int, not a boolean, so callers decide which values count as set.
         */
        private int isCheckNotice;

        public int getBoxCount() {
            return boxCount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getFbCount() {
            return fbCount;
        }

        public int getFragmentCount() {
            return fragmentCount;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getId() {
            return id;
        }

        public int getIsCheckNotice() {
            return isCheckNotice;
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

        public String getUpdateUser() {
            return updateUser;
        }

        public int getUserId() {
            return userId;
        }

        public void setBoxCount(int boxCount) {
            this.boxCount = boxCount;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setFbCount(int fbCount) {
            this.fbCount = fbCount;
        }

        public void setFragmentCount(int fragmentCount) {
            this.fragmentCount = fragmentCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCheckNotice(int isCheckNotice) {
            this.isCheckNotice = isCheckNotice;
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

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
