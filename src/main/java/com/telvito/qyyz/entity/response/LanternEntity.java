package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class LanternEntity implements Serializable {

    public LanternEntity() {
    }
}
