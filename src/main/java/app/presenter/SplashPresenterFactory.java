package app.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory whose get() delegates to create(), returning a new SplashPresenter on every call.
 */
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    public static SplashPresenter create() {
        return new SplashPresenter();
    }

    @Override
    public SplashPresenter get() {
        return create();
    }
}
