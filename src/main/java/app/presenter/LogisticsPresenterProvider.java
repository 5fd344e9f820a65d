/*
 * Dagger factory returning a new LogisticsPresenter on each get call, with nothing injected.
 */
package app.presenter;

import dagger.internal.Factory;

public final class LogisticsPresenterProvider implements Factory<LogisticsPresenter> {
  public static LogisticsPresenter newInstance() {
    return new LogisticsPresenter();
  }

  @Override
  public LogisticsPresenter get() {
    return newInstance();
  }
}
