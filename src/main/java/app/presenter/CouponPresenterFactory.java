/*
 * Dagger factory for the CouponPresenter from the presenter package. Each get call returns a new
 * instance made by the static create method.
 */
package app.presenter;

import dagger.internal.Factory;

import presenter.CouponPresenter;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
    public CouponPresenterFactory() {
    }

    public static CouponPresenter create() {
        return new CouponPresenter();
    }

    @Override
    public CouponPresenter get() {
        return create();
    }
}
