/*
 * Holds a user's membership level summary and moves it between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order, because
 * a Parcel carries no field names. Only the scalar fields take part: the two list fields are
 * neither written nor read, so an instance rebuilt from a Parcel has both lists null.
 */
package com.telvito.qyyz.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description:  福利中心
 */
public class WelfareCenterEntity implements Parcelable {

    private String levelCard;
    private String loginName;
    private Integer nextLevelPayMoney;//下一等级所需要的金额
    private String sumPayMoney;//当前用户消费总金额
    private String thisLevelName;//用户等级名称
    private String headerUrl;//用户头像
    private int thisLevelId;//等级的id
    private String levelRuleImage;//等级规则图片
    private List<WelfarePrivilegeEntity> mhLevelConfigAwardVoList;
    private List<WelfareLevelConfigEntity> mhLevelList;

    /**
     * Reads fields in exactly the order writeToParcel writes them: levelCard, loginName, the
     * optional nextLevelPayMoney, then the remaining strings and the int. Swapping a single read
     * shifts every later value.
     */
    public WelfareCenterEntity(Parcel in) {
        levelCard = in.readString();
        loginName = in.readString();
        // A leading byte marks whether the Integer is present. A 0 means null and nothing more is
        // read; any other value means an int follows. For example, 500 is stored as byte 1
        // followed by int 500.
        if (in.readByte() == 0) {
            nextLevelPayMoney = null;
        } else {
            nextLevelPayMoney = in.readInt();
        }
        sumPayMoney = in.readString();
        thisLevelName = in.readString();
        headerUrl = in.readString();
        thisLevelId = in.readInt();
        levelRuleImage = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * when unparcelling.
     */
    public static final Creator<WelfareCenterEntity> CREATOR = new Creator<WelfareCenterEntity>() {
        @Override
        public WelfareCenterEntity createFromParcel(Parcel in) {
            return new WelfareCenterEntity(in);
        }

        @Override
        public WelfareCenterEntity[] newArray(int size) {
            return new WelfareCenterEntity[size];
        }
    };

    public String getLevelCard() {
        return levelCard;
    }

    public void setLevelCard(String levelCard) {
        this.levelCard = levelCard;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Integer  getNextLevelPayMoney() {
        return nextLevelPayMoney;
    }

    public void setNextLevelPayMoney(Integer  nextLevelPayMoney) {
        this.nextLevelPayMoney = nextLevelPayMoney;
    }

    public String getSumPayMoney() {
        return sumPayMoney;
    }


    public String getThisLevelName() {
        return thisLevelName;
    }

    public void setThisLevelName(String thisLevelName) {
        this.thisLevelName = thisLevelName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public int getThisLevelId() {
        return thisLevelId;
    }

    public void setThisLevelId(int thisLevelId) {
        this.thisLevelId = thisLevelId;
    }

    public String getLevelRuleImage() {
        return levelRuleImage;
    }

    public void setLevelRuleImage(String levelRuleImage) {
        this.levelRuleImage = levelRuleImage;
    }

    public List<WelfarePrivilegeEntity> getMhLevelConfigAwardVoList() {
        return mhLevelConfigAwardVoList;
    }

    public List<WelfareLevelConfigEntity> getMhLevelList() {
        return mhLevelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(levelCard);
        dest.writeString(loginName);
        // Writes the presence byte the constructor expects, because writeInt cannot hold a null
        // Integer and unboxing a null here would throw a NullPointerException.
        if (nextLevelPayMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(nextLevelPayMoney);
        }
        dest.writeString(sumPayMoney);
        dest.writeString(thisLevelName);
        dest.writeString(headerUrl);
        dest.writeInt(thisLevelId);
        dest.writeString(levelRuleImage);
    }

}
