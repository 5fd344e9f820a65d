package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class MallListTypeEntity implements Serializable {
    private int id;
    private String name;

    public MallListTypeEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
