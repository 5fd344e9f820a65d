package app.presenter;

import inject.PresenterProvider;

public final class ExtraPresenterFactory implements PresenterProvider {
    /**
     * Builds a new SplashPresenter on every call; nothing is cached.
     */
    public static SplashPresenter create() {
        return new SplashPresenter();
    }
}
