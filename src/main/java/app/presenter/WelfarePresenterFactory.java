/*
 * Dagger factory for WelfarePresenter: get() delegates to create(), which builds a new instance
 * each call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class WelfarePresenterFactory implements Factory<WelfarePresenter> {
    public static WelfarePresenter create() {
        return new WelfarePresenter();
    }

    @Override
    public WelfarePresenter get() {
        return create();
    }
}
