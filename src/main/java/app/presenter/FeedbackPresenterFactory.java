package app.presenter;

import z4.a_2;

public final class FeedbackPresenterFactory implements a_2 {
    public FeedbackPresenterFactory() {
    }

    public static FeedbackPresenter create() {
        return new FeedbackPresenter();
    }
}
