/*
 * Describes one award or privilege attached to a membership level, and is parcelled both alone and
 * as an element of WelfareLevelConfigEntity's award list. The Parcel constructor and writeToParcel
 * share one field order, which is mostly alphabetical: isMyAward is read between id and isOpen,
 * and awardDialogIcon comes last. WelfareLevelConfigEntity rebuilds its list through this CREATOR,
 * so any change in order or types here also shifts every later field in that outer Parcel.
 */
package com.telvito.qyyz.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

public class WelfarePrivilegeEntity implements Parcelable {

    private String awardCode;
    private int awardCount;
    private String awardExplain;
    private String awardIcon;
    private String awardId;
    private String awardName;
    private String awardType;
    /**
     * Declared here among the award fields, but placed last in the Parcel, after updateUser, in
     * both the constructor and writeToParcel.
     */
    private String awardDialogIcon;
    private String createDate;
    private String createUser;
    private int id;
    private String isOpen;
    private int revision;
    private int sortNum;
    private String status;
    private String updateDate;
    private String updateUser;
    /**
     * isMyAward has a getter but no setter, so within this class it only gets a value from the
     * Parcel constructor.
     */
    private boolean isMyAward;


    /**
     * Fields are read in Parcel order, which differs from declaration order, so compare against
     * writeToParcel rather than the field list when editing.
     */
    public WelfarePrivilegeEntity(Parcel in) {
        awardCode = in.readString();
        awardCount = in.readInt();
        awardExplain = in.readString();
        awardIcon = in.readString();
        awardId = in.readString();
        awardName = in.readString();
        awardType = in.readString();
        createDate = in.readString();
        createUser = in.readString();
        id = in.readInt();
        // Restores the boolean from one byte: any non-zero value is true, matching the 1 or 0
        // written by writeToParcel.
        isMyAward = in.readByte() != 0;
        isOpen = in.readString();
        revision = in.readInt();
        sortNum = in.readInt();
        status = in.readString();
        updateDate = in.readString();
        updateUser = in.readString();
        // Read last to match its final position in writeToParcel; reading it earlier would hand it
        // another field's string.
        awardDialogIcon = in.readString();
    }

    /**
     * WelfareLevelConfigEntity also uses this CREATOR through createTypedArrayList to rebuild each
     * element of its award list.
     */
    public static final Creator<WelfarePrivilegeEntity> CREATOR = new Creator<WelfarePrivilegeEntity>() {
        @Override
        public WelfarePrivilegeEntity createFromParcel(Parcel in) {
            return new WelfarePrivilegeEntity(in);
        }

        @Override
        public WelfarePrivilegeEntity[] newArray(int size) {
            return new WelfarePrivilegeEntity[size];
        }
    };

    public String getAwardCode() {
        return awardCode;
    }

    public void setAwardCode(String awardCode) {
        this.awardCode = awardCode;
    }

    public int getAwardCount() {
        return awardCount;
    }

    public void setAwardCount(int awardCount) {
        this.awardCount = awardCount;
    }

    public String getAwardExplain() {
        return awardExplain;
    }

    public void setAwardExplain(String awardExplain) {
        this.awardExplain = awardExplain;
    }

    public String getAwardIcon() {
        return awardIcon;
    }

    public void setAwardIcon(String awardIcon) {
        this.awardIcon = awardIcon;
    }

    public String getAwardId() {
        return awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public String getAwardName() {
        return awardName;
    }

    public boolean isMyAward() {
        return isMyAward;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwardDialogIcon() {
        return awardDialogIcon;
    }

    public void setAwardDialogIcon(String awardDialogIcon) {
        this.awardDialogIcon = awardDialogIcon;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(awardCode);
        dest.writeInt(awardCount);
        dest.writeString(awardExplain);
        dest.writeString(awardIcon);
        dest.writeString(awardId);
        dest.writeString(awardName);
        dest.writeString(awardType);
        dest.writeString(createDate);
        dest.writeString(createUser);
        dest.writeInt(id);
        // A Parcel has no direct boolean write here, so isMyAward is stored as a byte: 1 for true
        // and 0 for false.
        dest.writeByte((byte) (isMyAward ? 1 : 0));
        dest.writeString(isOpen);
        dest.writeInt(revision);
        dest.writeInt(sortNum);
        dest.writeString(status);
        dest.writeString(updateDate);
        dest.writeString(updateUser);
        dest.writeString(awardDialogIcon);
    }
}
