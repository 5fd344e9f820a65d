/*
 * Pairs an int id with a content string; id reads 0 and content null until their setters run.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class HotSearchEntity implements Serializable {
    private int id;
    private String content;

    public HotSearchEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
