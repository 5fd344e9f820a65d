package com.telvito.qyyz.entity;

import java.io.Serializable;

public class NoticeDetailsEntity implements Serializable {

    public NoticeDetailsEntity() {
    }
}
