package app.presenter;

public final class LoginPresenterFactory implements z4.a_2 {
    public static LoginPresenter create() {
        // Returns a new LoginPresenter on every call; no instance is kept.
        return new LoginPresenter();
    }
}
