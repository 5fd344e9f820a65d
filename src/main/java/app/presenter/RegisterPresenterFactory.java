/*
 * Dagger factory for RegisterPresenter: get() delegates to create() and returns a new instance
 * each call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    public static RegisterPresenter create() {
        return new RegisterPresenter();
    }

    @Override
    public RegisterPresenter get() {
        return create();
    }
}
