/*
 * Dagger factory whose get() delegates to create(), returning a new KillerPresenter on every call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class KillerPresenterFactory implements Factory<KillerPresenter> {
    public static KillerPresenter create() {
        return new KillerPresenter();
    }

    @Override
    public KillerPresenter get() {
        return create();
    }
}
