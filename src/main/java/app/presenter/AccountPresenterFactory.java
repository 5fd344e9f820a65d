package app.presenter;

public final class AccountPresenterFactory implements z4.a_2 {
    /**
     * Returns a new AccountPresenter on every call; no instance is kept.
     */
    public static AccountPresenter create() {
        return new AccountPresenter();
    }
}
