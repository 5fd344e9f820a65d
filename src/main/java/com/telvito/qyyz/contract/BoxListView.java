package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;

import java.util.List;

/**
 * The box list part of HomeContract.View, for the gdw box list tab.
 */
public interface BoxListView extends BaseContract.BaseView {
    void loadBoxList(List<BoxEntity> list);
    void loadBoxParams(BoxEntity entity, List<HomeBoxParamsEntity> list);
}
