package app.presenter;

public final class RegisterPresenterFactory implements z4.a_2 {
    /**
     * Returns a new RegisterPresenter on every call; no instance is kept.
     */
    public static RegisterPresenter create() {
        return new RegisterPresenter();
    }
}
