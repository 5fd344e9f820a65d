/*
 * Dagger factory whose get() delegates to create(), returning a new ProductPresenter on every
 * call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ProductPresenterFactory implements Factory<ProductPresenter> {
    public static ProductPresenter create() {
        return new ProductPresenter();
    }

    @Override
    public ProductPresenter get() {
        return create();
    }
}
