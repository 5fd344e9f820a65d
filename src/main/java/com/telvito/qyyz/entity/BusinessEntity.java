package com.telvito.qyyz.entity;

import java.io.Serializable;

public class BusinessEntity implements Serializable {

    public BusinessEntity() {
    }
}
