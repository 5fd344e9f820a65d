package app.presenter;

import dagger.internal.Factory;

public final class NewOpenBoxPresenterFactory implements Factory<NewOpenBoxPresenter> {
    /**
     * Returns a new NewOpenBoxPresenter on every call; no instance is kept.
     */
    public static NewOpenBoxPresenter create() {
        return new NewOpenBoxPresenter();
    }

    @Override
    public NewOpenBoxPresenter get() {
        return create();
    }
}
