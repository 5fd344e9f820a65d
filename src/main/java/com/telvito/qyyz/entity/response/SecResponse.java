package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class SecResponse implements Serializable {

    public SecResponse() {
    }
}
