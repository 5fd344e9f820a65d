/*
 * One area record: an int id, an int code and a name.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class AreaEntity implements Serializable {
    private int id;
    /**
     * Separate from id; both default to 0 when absent, so 0 can't mark a missing value.
     */
    private int code;
    private String name;

    public AreaEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
