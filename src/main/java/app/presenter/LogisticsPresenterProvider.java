package app.presenter;

import app.inject.PresenterProvider;

public final class LogisticsPresenterProvider implements PresenterProvider {
  public static LogisticsPresenter newInstance() {
    return new LogisticsPresenter();
  }
}
