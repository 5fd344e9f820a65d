package app.presenter;

import inject.PresenterProvider;

public final class ProductPresenterFactory implements PresenterProvider {
    /**
     * Builds a new ProductPresenter on every call; nothing is cached.
     */
    public static ProductPresenter create() {
        return new ProductPresenter();
    }
}
