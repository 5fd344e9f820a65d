package app.presenter;

import z4.a_2;

public final class MatchPresenterFactory implements a_2 {
    public MatchPresenterFactory() {
    }

    public static MatchPresenter create() {
        return new MatchPresenter();
    }
}
