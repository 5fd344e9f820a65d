/*
 * Dagger factory with no dependencies; get() delegates to create(), so each call builds a new
 * SellGoodsPresenter.
 */
package app.presenter;

import dagger.internal.Factory;

public final class SellGoodsPresenterFactory implements Factory<SellGoodsPresenter> {
    public SellGoodsPresenterFactory() {
    }

    public static SellGoodsPresenter create() {
        return new SellGoodsPresenter();
    }

    @Override
    public SellGoodsPresenter get() {
        return create();
    }
}
