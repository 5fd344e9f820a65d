package com.telvito.qyyz.entity;

import java.io.Serializable;

public class HomeBoxParamsEntity implements Serializable {

    public HomeBoxParamsEntity() {
    }
}
