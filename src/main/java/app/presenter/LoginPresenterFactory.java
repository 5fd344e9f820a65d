/*
 * Dagger factory for LoginPresenter: get() delegates to create(), which builds a new instance per
 * call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    public static LoginPresenter create() {
        return new LoginPresenter();
    }

    @Override
    public LoginPresenter get() {
        return create();
    }
}
