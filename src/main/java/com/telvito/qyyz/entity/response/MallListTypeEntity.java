/*
 * Holds one id and name pair, with the id kept as a String rather than a number; both stay null
 * until set.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class MallListTypeEntity implements Serializable {
    private String id;
    private String name;

    public MallListTypeEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
