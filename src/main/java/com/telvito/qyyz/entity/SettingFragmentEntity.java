/*
 * Describes one entry of a settings menu as an id, a drawable resource and a display label, and
 * builds the full list of entries. getSettingData ignores the fields of the instance it is called
 * on, so a caller can create an empty instance with the no-arg constructor just to get the list.
 * Each entry in that list is made with the three-argument constructor.
 */
package com.telvito.qyyz.entity;

import app.prefs.AppPrefs;

import androidx.annotation.DrawableRes;

import com.telvito.store.app.App;
import com.dtw.mw.R;

import java.util.ArrayList;
import java.util.List;

public class SettingFragmentEntity {
    /**
     * Must hold a drawable resource id, as the annotation marks; setIconRes takes a plain int and
     * does not check it.
     */
    private @DrawableRes
    int iconRes;
    private int ids;
    private String settingName;

    public SettingFragmentEntity() {
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIds() {
        return ids;
    }

    /**
     * Returns seven entries with ids 0 to 6, plus an eighth with id 7 only when
     * AppPrefs.isSwitchWish() is true, so each id equals its list index. Labels are read from
     * string resources on every call, so they follow the app's current locale.
     */
    public List<SettingFragmentEntity> getSettingData() {
        List<SettingFragmentEntity> data = new ArrayList<>();
        data.add(new SettingFragmentEntity(0, R.mipmap.my_icon_dizhi, App.getInstance().getString(R.string.text_shipping_address)));
        data.add(new SettingFragmentEntity(1, R.mipmap.my_icon_shouchang, App.getInstance().getString(R.string.text_collection)));
        data.add(new SettingFragmentEntity(2, R.mipmap.my_icon_kefu, App.getInstance().getString(R.string.text_contact_service)));
        data.add(new SettingFragmentEntity(3, R.mipmap.my_icon_fankui, App.getInstance().getString(R.string.text_feedBack)));
        data.add(new SettingFragmentEntity(4, R.mipmap.my_icon_youhuiquan, App.getInstance().getString(R.string.text_coupon)));
        data.add(new SettingFragmentEntity(5, R.mipmap.my_icon_chonchouka, App.getInstance().getString(R.string.text_card)));
        data.add(new SettingFragmentEntity(6, R.mipmap.my_icon_gonggaolan, App.getInstance().getString(R.string.text_notices)));
        if (AppPrefs.isSwitchWish()) {
            data.add(new SettingFragmentEntity(7, R.mipmap.my_icon_xinyuan, App.getInstance().getString(R.string.text_wish)));
        }
        return data;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    /**
     * Arguments come in the order id, icon, label, which differs from the order the fields are
     * assigned below.
     */
    public SettingFragmentEntity(int ids, int iconRes, String settingName) {
        this.iconRes = iconRes;
        this.ids = ids;
        this.settingName = settingName;
    }
}
