package com.telvito.qyyz.entity;

import java.io.Serializable;

public class EvenBusMessage implements Serializable {
    public int id;

    public EvenBusMessage(int id) {
        this.id = id;
    }
}
