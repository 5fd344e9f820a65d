package app.presenter;

import app.inject.PresenterProvider;

public final class CardActivityPresenterProvider implements PresenterProvider {
  public static CardActivityPresenter newInstance() {
    return new CardActivityPresenter();
  }
}
