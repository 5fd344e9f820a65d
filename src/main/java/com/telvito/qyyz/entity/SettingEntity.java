/*
 * One settings row with an id, a title, a subtitle and whether a right-hand icon shows, all given
 * to the only constructor.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class SettingEntity implements Serializable {
    private int id;
    private String title;
    /**
     * Stored exactly as passed, so it may be null; nothing here substitutes an empty string.
     */
    private String subtitle;
    private boolean showRightIcon;

    public SettingEntity(int id, String title, String subtitle, boolean showRightIcon) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.showRightIcon = showRightIcon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Reads the same field as getShowRightIcon, so the two always agree, and setShowRightIcon
     * changes what both return.
     */
    public boolean isShowRightIcon() {
        return showRightIcon;
    }

    public void setShowRightIcon(boolean showRightIcon) {
        this.showRightIcon = showRightIcon;
    }

    /** The same flag, under the name the settings adapter reads. */
    public boolean getShowRightIcon() {
        return showRightIcon;
    }
}
