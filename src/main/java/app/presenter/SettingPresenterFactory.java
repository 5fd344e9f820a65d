/*
 * Dagger factory without dependencies; get() calls create(), which returns a fresh
 * SettingPresenter on every call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    public SettingPresenterFactory() {
    }

    public static SettingPresenter create() {
        return new SettingPresenter();
    }

    @Override
    public SettingPresenter get() {
        return create();
    }
}
