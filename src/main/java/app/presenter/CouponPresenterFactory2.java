package app.presenter;

import z4.a_2;

public final class CouponPresenterFactory2 implements a_2 {
    public CouponPresenterFactory2() {
    }

    /**
     * Returns a new presenter on every call; nothing is cached or shared.
     */
    public static CouponPresenter2 create() {
        return new CouponPresenter2();
    }
}
