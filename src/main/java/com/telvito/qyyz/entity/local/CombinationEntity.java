/*
 * Pairs a list of GiftEntity objects with a list of GiftEntity.GoodsVosBean items; the lists are
 * independent, and nothing ties a child to a parent or keeps sizes equal.
 */
package com.telvito.qyyz.entity.local;

import java.io.Serializable;
import java.util.List;
import com.telvito.qyyz.entity.response.GiftEntity;

public class CombinationEntity implements Serializable {
    private List<GiftEntity> parent;
    private List<GiftEntity.GoodsVosBean> child;

    public CombinationEntity() {
    }

    public List<GiftEntity> getParent() {
        return parent;
    }

    public void setParent(List<GiftEntity> parent) {
        this.parent = parent;
    }

    public List<GiftEntity.GoodsVosBean> getChild() {
        return child;
    }

    public void setChild(List<GiftEntity.GoodsVosBean> child) {
        this.child = child;
    }
}
