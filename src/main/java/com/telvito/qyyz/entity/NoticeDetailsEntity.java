/*
 * Wraps one content string, which is null until setContent runs and is returned as stored.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class NoticeDetailsEntity implements Serializable {
    private String content;

    public NoticeDetailsEntity() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
