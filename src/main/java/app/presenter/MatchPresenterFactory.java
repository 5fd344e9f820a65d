/*
 * Dagger factory without dependencies; get() calls create(), which returns a fresh MatchPresenter
 * on every call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class MatchPresenterFactory implements Factory<MatchPresenter> {
    public MatchPresenterFactory() {
    }

    public static MatchPresenter create() {
        return new MatchPresenter();
    }

    @Override
    public MatchPresenter get() {
        return create();
    }
}
