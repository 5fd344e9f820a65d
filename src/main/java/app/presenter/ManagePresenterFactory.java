/*
 * Dagger factory without dependencies; get() calls create(), which returns a fresh ManagePresenter
 * on every call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ManagePresenterFactory implements Factory<ManagePresenter> {
    public ManagePresenterFactory() {
    }

    public static ManagePresenter create() {
        return new ManagePresenter();
    }

    @Override
    public ManagePresenter get() {
        return create();
    }
}
