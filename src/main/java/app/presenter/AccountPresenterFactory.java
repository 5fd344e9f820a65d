/*
 * Dagger factory for AccountPresenter: get() delegates to create(), which builds a new presenter
 * on every call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    public static AccountPresenter create() {
        return new AccountPresenter();
    }

    @Override
    public AccountPresenter get() {
        return create();
    }
}
