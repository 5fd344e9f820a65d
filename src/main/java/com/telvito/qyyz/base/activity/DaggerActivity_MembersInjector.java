package com.telvito.qyyz.base.activity;

import com.telvito.qyyz.base.mvp.BaseContract;

/**
 * Sets BaseActivity.mPresenter (DaggerActivity is the injector's name for BaseActivity).
 */
public final class DaggerActivity_MembersInjector {

    public static <P extends BaseContract.BasePresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
