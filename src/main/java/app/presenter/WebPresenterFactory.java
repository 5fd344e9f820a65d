/*
 * Dagger factory for WebPresenter: get() returns a new instance built by the static create().
 */
package app.presenter;

import dagger.internal.Factory;

public final class WebPresenterFactory implements Factory<WebPresenter> {
    public static WebPresenter create() {
        return new WebPresenter();
    }

    @Override
    public WebPresenter get() {
        return create();
    }
}
