/*
 * Dagger factory whose get() delegates to create(), returning a new HomePresenter on every call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    public static HomePresenter create() {
        return new HomePresenter();
    }

    @Override
    public HomePresenter get() {
        return create();
    }
}
