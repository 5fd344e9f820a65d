package app.presenter;

import z4.a_2;

public final class PaymentPresenterFactory implements a_2 {
    public PaymentPresenterFactory() {
    }

    /**
     * Returns a new presenter on every call; nothing is cached or shared.
     */
    public static PaymentPresenter create() {
        return new PaymentPresenter();
    }
}
