package app.presenter;

import inject.PresenterProvider;

public final class KillerPresenterFactory implements PresenterProvider {
    public static KillerPresenter create() {
        // Builds a new KillerPresenter on every call; nothing is cached.
        return new KillerPresenter();
    }
}
