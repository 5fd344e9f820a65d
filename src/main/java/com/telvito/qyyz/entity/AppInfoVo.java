/*
 * Serializable holder of an app name and an icon String; the no-argument constructor leaves both
 * null until the setters run.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class AppInfoVo implements Serializable {
    private String appName;
    private String icon;

    public AppInfoVo() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
