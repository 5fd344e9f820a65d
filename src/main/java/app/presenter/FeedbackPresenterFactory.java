/*
 * Dagger factory with no dependencies; get() delegates to create(), so each call builds a new
 * FeedbackPresenter.
 */
package app.presenter;

import dagger.internal.Factory;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    public FeedbackPresenterFactory() {
    }

    public static FeedbackPresenter create() {
        return new FeedbackPresenter();
    }

    @Override
    public FeedbackPresenter get() {
        return create();
    }
}
