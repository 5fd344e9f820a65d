package com.telvito.qyyz.entity;

import java.io.Serializable;

public class MyCardEntity implements Serializable {

    public MyCardEntity() {
    }
}
