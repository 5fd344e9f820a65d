package app.presenter;

public final class WebPresenterFactory implements z4.a_2 {
    /**
     * Returns a new WebPresenter on every call; no instance is kept.
     */
    public static WebPresenter create() {
        return new WebPresenter();
    }
}
