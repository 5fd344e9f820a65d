package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class CancellationEntity implements Serializable {

    public CancellationEntity() {
    }
}
