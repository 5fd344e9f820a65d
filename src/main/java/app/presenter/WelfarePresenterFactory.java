package app.presenter;

public final class WelfarePresenterFactory implements z4.a_2 {
    public static WelfarePresenter create() {
        // Returns a new WelfarePresenter on every call; no instance is kept.
        return new WelfarePresenter();
    }
}
