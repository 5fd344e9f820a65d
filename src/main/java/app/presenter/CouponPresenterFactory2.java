package app.presenter;

import dagger.internal.Factory;

import presenter.CouponPresenter;

public final class CouponPresenterFactory2 implements Factory<CouponPresenter> {
    public CouponPresenterFactory2() {
    }

    /**
     * Returns a new presenter on every call; nothing is cached or shared.
     */
    public static CouponPresenter create() {
        return new CouponPresenter();
    }

    @Override
    public CouponPresenter get() {
        return create();
    }
}
