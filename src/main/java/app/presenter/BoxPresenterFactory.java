/*
 * Dagger factory whose get() returns a new BoxPresenter from the static create() each time.
 */
package app.presenter;

import dagger.internal.Factory;

public final class BoxPresenterFactory implements Factory<BoxPresenter> {
    public static BoxPresenter create() {
        return new BoxPresenter();
    }

    @Override
    public BoxPresenter get() {
        return create();
    }
}
