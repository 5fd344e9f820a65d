/*
 * Describes one membership level, with its display text, flags and a nested list of
 * WelfarePrivilegeEntity awards, and passes between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel walk the fields in the same order, which is alphabetical by field
 * name rather than declaration order. The award list travels inside the same Parcel through
 * WelfarePrivilegeEntity.CREATOR, so that class's own read and write order must also stay in step.
 */
package com.telvito.qyyz.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WelfareLevelConfigEntity implements Parcelable {

    private String createDate;
    private String createUser;
    private String dialogText;
    private double groupUpValue;
    private int id; //主键id
    private String isDefault; // 默认
    private boolean isDialog;
    private boolean isMyLevel;
    private String levelCard; //等级
    private String levelLogo;//对应的等级的图片
    private String levelName;//等级名称
    private String platform;
    private int revision;
    private int sortNum;
    private String status;//状态
    private String updateDate;
    private String updateUser;
    /**
     * In the Parcel this list sits between levelName and platform, not at the end as it is
     * declared here.
     */
    private List<WelfarePrivilegeEntity> mhLevelConfigAwardVoList;

    public WelfareLevelConfigEntity(Parcel in) {
        createDate = in.readString();
        createUser = in.readString();
        dialogText = in.readString();
        groupUpValue = in.readDouble();
        id = in.readInt();
        isDefault = in.readString();
        // Booleans travel as one byte each: true is written as 1, and any non-zero byte reads back
        // as true.
        isDialog = in.readByte() != 0;
        isMyLevel = in.readByte() != 0;
        levelCard = in.readString();
        levelLogo = in.readString();
        levelName = in.readString();
        // createTypedArrayList builds each element through WelfarePrivilegeEntity.CREATOR, and a
        // null list written by writeTypedList comes back as null rather than empty.
        mhLevelConfigAwardVoList = in.createTypedArrayList(WelfarePrivilegeEntity.CREATOR);
        platform = in.readString();
        revision = in.readInt();
        sortNum = in.readInt();
        status = in.readString();
        updateDate = in.readString();
        updateUser = in.readString();
    }

    public static final Creator<WelfareLevelConfigEntity> CREATOR = new Creator<WelfareLevelConfigEntity>() {
        @Override
        public WelfareLevelConfigEntity createFromParcel(Parcel in) {
            return new WelfareLevelConfigEntity(in);
        }

        @Override
        public WelfareLevelConfigEntity[] newArray(int size) {
            return new WelfareLevelConfigEntity[size];
        }
    };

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

    public String getDialogText() {
        return dialogText;
    }

    public void setDialogText(String dialogText) {
        this.dialogText = dialogText;
    }

    /**
     * isIsDialog and isDialog return the same field, and setIsDialog and setDialog both write it,
     * so either pair can be used interchangeably.
     */
    public boolean isIsDialog() {
        return isDialog;
    }

    public void setIsDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    /**
     * groupUpValue has no setter; within this class only the Parcel constructor assigns it.
     */
    public double getGroupUpValue() {
        return groupUpValue;
    }


    public boolean isDialog() {
        return isDialog;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    /**
     * Like groupUpValue, this is read-only: only the Parcel constructor sets isMyLevel here.
     */
    public boolean isMyLevel() {
        return isMyLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getLevelCard() {
        return levelCard;
    }

    public void setLevelCard(String levelCard) {
        this.levelCard = levelCard;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<WelfarePrivilegeEntity> getMhLevelConfigAwardVoList() {
        return mhLevelConfigAwardVoList;
    }

    public void setMhLevelConfigAwardVoList(List<WelfarePrivilegeEntity> mhLevelConfigAwardVoList) {
        this.mhLevelConfigAwardVoList = mhLevelConfigAwardVoList;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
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

    /**
     * Each write here must match a read in the constructor at the same position and with the same
     * type, so adding a field means inserting it in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createDate);
        dest.writeString(createUser);
        dest.writeString(dialogText);
        dest.writeDouble(groupUpValue);
        dest.writeInt(id);
        dest.writeString(isDefault);
        // Writes 1 or 0 so that the constructor's != 0 test restores the same value.
        dest.writeByte((byte) (isDialog ? 1 : 0));
        dest.writeByte((byte) (isMyLevel ? 1 : 0));
        dest.writeString(levelCard);
        dest.writeString(levelLogo);
        dest.writeString(levelName);
        // Writes a count followed by each award via its writeToParcel, or -1 for a null list,
        // which is what createTypedArrayList reads back.
        dest.writeTypedList(mhLevelConfigAwardVoList);
        dest.writeString(platform);
        dest.writeInt(revision);
        dest.writeInt(sortNum);
        dest.writeString(status);
        dest.writeString(updateDate);
        dest.writeString(updateUser);
    }
}
