/*
 * Serializable holder of sign-in state: a streak count as text, a sign-in flag, the list of
 * SignEntity awards and level-progress values. Getters return fields unchanged; nextLevelRate and
 * nextPayMoneyInt have no setters.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class shape, so
 * adding, removing or retyping members makes earlier serialized instances fail to read back.
 */
public class ClockEntity implements Serializable {

    private String continuousSignDays;
    /**
     * An int flag rather than a boolean; the class attaches no meaning to particular values.
     */
    private int isCanSignIn;
    /**
     * Its elements and list implementation must be Serializable at runtime for this object to
     * serialize; the list is null until set.
     */
    private List<SignEntity> mhSignAwardRes;
    private boolean isCanOpen;
    private String levelDialogText;
    private int nextLevelRate;
    private String nextPayMoneyInt;
    private String levelReachIcon;

    public String getContinuousSignDays() {
        return continuousSignDays;
    }

    public int getIsCanSignIn() {
        return isCanSignIn;
    }

    public String getLevelDialogText() {
        return levelDialogText;
    }

    public String getLevelReachIcon() {
        return levelReachIcon;
    }

    public List<SignEntity> getMhSignAwardRes() {
        return mhSignAwardRes;
    }

    public int getNextLevelRate() {
        return nextLevelRate;
    }

    public String getNextPayMoneyInt() {
        return nextPayMoneyInt;
    }

    public boolean isCanOpen() {
        return isCanOpen;
    }

    public void setCanOpen(boolean canOpen) {
        isCanOpen = canOpen;
    }

    public void setContinuousSignDays(String continuousSignDays) {
        this.continuousSignDays = continuousSignDays;
    }

    public void setIsCanSignIn(int isCanSignIn) {
        this.isCanSignIn = isCanSignIn;
    }

    public void setLevelDialogText(String levelDialogText) {
        this.levelDialogText = levelDialogText;
    }

    public void setLevelReachIcon(String levelReachIcon) {
        this.levelReachIcon = levelReachIcon;
    }

    public void setMhSignAwardRes(List<SignEntity> list) {
        this.mhSignAwardRes = list;
    }

    @Override
    public String toString() {
        // Leaves out nextPayMoneyInt and levelReachIcon, so log output does not show them.
        return "ClockEntity{" +
                "continuousSignDays='" + continuousSignDays + '\'' +
                ", isCanSignIn=" + isCanSignIn +
                ", mhSignAwardRes=" + mhSignAwardRes +
                ", isCanOpen=" + isCanOpen +
                ", levelDialogText='" + levelDialogText + '\'' +
                ", nextLevelRate=" + nextLevelRate +
                '}';
    }
}
