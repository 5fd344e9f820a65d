package app.presenter;

import app.inject.PresenterProvider;

public final class ResetPresenterProvider implements PresenterProvider {
  public static ResetPresenter newInstance() {
    return new ResetPresenter();
  }
}
