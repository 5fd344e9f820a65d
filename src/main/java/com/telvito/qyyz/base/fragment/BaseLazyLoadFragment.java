package com.telvito.qyyz.base.fragment;

import android.view.View;

import com.telvito.qyyz.base.mvp.BaseContract;

/**
 * A fragment that loads when it is first shown: onFragmentFirst on the first resume, then
 * onFragmentVisible / onFragmentInvisible as it is resumed and paused.
 */
public abstract class BaseLazyLoadFragment<P extends BaseContract.BasePresenter> extends BaseFragment<P> {

    public boolean isFirstVisible = true;

    @Override
    public void initEvents(View view) {
        initView(view);
    }

    @Override
    public void initEvents() {
    }

    public void initView(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirst();
        }
        onFragmentVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstVisible = true;
    }

    public void onFragmentFirst() {
    }

    public void onFragmentVisible() {
    }

    public void onFragmentInvisible() {
    }
}
