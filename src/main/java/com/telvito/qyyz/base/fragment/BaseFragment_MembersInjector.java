/*
 * Lets injection code assign the presenter of any BaseFragment.
 */
package com.telvito.qyyz.base.fragment;

import com.telvito.qyyz.base.mvp.BaseContract;

/**
 * Sets BaseFragment.mPresenter.
 */
public final class BaseFragment_MembersInjector {

    /**
     * Only writes the field; BaseFragment attaches it after initInjector.
     */
    public static <P extends BaseContract.BasePresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
