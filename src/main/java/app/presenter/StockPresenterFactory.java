package app.presenter;

import inject.PresenterProvider;

public final class StockPresenterFactory implements PresenterProvider {
    public static StockPresenter create() {
        // Builds a new StockPresenter on every call; nothing is cached.
        return new StockPresenter();
    }
}
