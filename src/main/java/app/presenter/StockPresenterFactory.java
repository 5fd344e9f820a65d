package app.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory whose get() delegates to create(), returning a new StockPresenter on every call.
 */
public final class StockPresenterFactory implements Factory<StockPresenter> {
    public static StockPresenter create() {
        return new StockPresenter();
    }

    @Override
    public StockPresenter get() {
        return create();
    }
}
