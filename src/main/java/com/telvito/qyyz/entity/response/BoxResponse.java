package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class BoxResponse implements Serializable {

    public BoxResponse() {
    }
}
