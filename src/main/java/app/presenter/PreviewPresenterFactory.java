package app.presenter;

import z4.a_2;

public final class PreviewPresenterFactory implements a_2 {
    public PreviewPresenterFactory() {
    }

    public static PreviewPresenter create() {
        return new PreviewPresenter();
    }
}
