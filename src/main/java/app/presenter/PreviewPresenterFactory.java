/*
 * Dagger factory without dependencies; get() calls create(), which returns a fresh
 * PreviewPresenter on every call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class PreviewPresenterFactory implements Factory<PreviewPresenter> {
    public PreviewPresenterFactory() {
    }

    public static PreviewPresenter create() {
        return new PreviewPresenter();
    }

    @Override
    public PreviewPresenter get() {
        return create();
    }
}
