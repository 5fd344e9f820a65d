/*
 * Describes a menu category that can be stored as a row through LitePalSupport and also shown as
 * an adapter row. Its sub types exist in two forms, a list and a json string, and getSunTypes
 * joins them by parsing json into the list when the list is null. index picks the row type, while
 * select and selectInt hold separate selection state that nothing here keeps in step.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import java.util.List;
import org.litepal.crud.LitePalSupport;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MenuEntity extends LitePalSupport implements Serializable, MultiItemEntity {
    private String name;
    private List<SunTypesBean> sunTypes;
    private String json;
    private int index;
    private int selectInt;
    private boolean select;

    public MenuEntity() {
    }

    public MenuEntity(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** A cached row keeps its sub types only as json (see MenuPresenter); they are read back from there. */
    public List<SunTypesBean> getSunTypes() {
        // Parsing happens only once: after sunTypes is filled, a later setJson is not seen until
        // setSunTypes(null) clears the list. If both fields are null, the method returns null.
        if (sunTypes == null && json != null) {
            // The anonymous TypeToken subclass keeps the generic type List<SunTypesBean>, so Gson
            // builds SunTypesBean objects rather than generic maps.
            sunTypes = new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<List<SunTypesBean>>() {
                    }.getType());
        }
        return sunTypes;
    }

    public void setSunTypes(List<SunTypesBean> sunTypes) {
        this.sunTypes = sunTypes;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSelectInt() {
        return selectInt;
    }

    public void setSelectInt(int selectInt) {
        this.selectInt = selectInt;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Row type for MenuRightAdapter: 0 a titled group, 1 the spacer. */
    @Override
    public int getItemType() {
        return index;
    }

    /**
     * A sub type with an id, a name and an icon string; its fields default to 0 and null.
     */
    public static class SunTypesBean implements Serializable {
        private int id;
        private String name;
        private String icon;

        public SunTypesBean() {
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
