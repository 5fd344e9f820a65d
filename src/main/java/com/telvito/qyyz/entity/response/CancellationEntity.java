package com.telvito.qyyz.entity.response;

import java.io.Serializable;

/** Body of the account cancellation request: the SMS code sent to the account's phone. */
public class CancellationEntity implements Serializable {
    private String code;

    public CancellationEntity() {
    }

    public CancellationEntity(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
