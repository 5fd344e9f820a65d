/*
 * Dagger factory without dependencies; get() calls create(), which returns a fresh
 * PaymentPresenter on every call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
    public PaymentPresenterFactory() {
    }

    public static PaymentPresenter create() {
        return new PaymentPresenter();
    }

    @Override
    public PaymentPresenter get() {
        return create();
    }
}
