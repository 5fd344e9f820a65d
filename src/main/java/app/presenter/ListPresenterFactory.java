package app.presenter;

import inject.PresenterProvider;

public final class ListPresenterFactory implements PresenterProvider {
    /**
     * Builds a new HomePresenter on every call; nothing is cached.
     */
    public static HomePresenter create() {
        return new HomePresenter();
    }
}
