package app.presenter;

public final class NewOpenBoxPresenterFactory implements z4.a_2 {
    /**
     * Returns a new NewOpenBoxPresenter on every call; no instance is kept.
     */
    public static NewOpenBoxPresenter create() {
        return new NewOpenBoxPresenter();
    }
}
