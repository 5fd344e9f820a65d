package com.telvito.qyyz.entity;

import java.io.Serializable;

public class AppInfoVo implements Serializable {

    public AppInfoVo() {
    }
}
