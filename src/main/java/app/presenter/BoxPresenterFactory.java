package app.presenter;

public final class BoxPresenterFactory implements z4.a_2 {
    public static BoxPresenter create() {
        // Returns a new BoxPresenter on every call; no instance is kept.
        return new BoxPresenter();
    }
}
