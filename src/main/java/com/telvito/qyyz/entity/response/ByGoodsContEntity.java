/*
 * Three int counters with getters and setters: waitobligation, waitdeliver and waitreceive.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class ByGoodsContEntity implements Serializable {
    /**
     * Primitive ints, so a missing counter reads as 0 and a total is a plain sum, for example 2 +
     * 0 + 1 = 3.
     */
    private int waitobligation;
    private int waitdeliver;
    private int waitreceive;

    public ByGoodsContEntity() {
    }

    public int getWaitobligation() {
        return waitobligation;
    }

    public void setWaitobligation(int waitobligation) {
        this.waitobligation = waitobligation;
    }

    public int getWaitdeliver() {
        return waitdeliver;
    }

    public void setWaitdeliver(int waitdeliver) {
        this.waitdeliver = waitdeliver;
    }

    public int getWaitreceive() {
        return waitreceive;
    }

    public void setWaitreceive(int waitreceive) {
        this.waitreceive = waitreceive;
    }
}
