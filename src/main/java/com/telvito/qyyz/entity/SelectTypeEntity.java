/*
 * Selectable option with a title and an int type; selector starts false and changes only through
 * setSelector.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class SelectTypeEntity implements Serializable {
    private String title;
    private int type;
    private boolean selector;

    /**
     * There is no no-argument constructor, so every option is built with its title and type.
     */
    public SelectTypeEntity(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
