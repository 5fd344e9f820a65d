/*
 * Dagger factory returning a new ResetPresenter on every get, with no dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ResetPresenterProvider implements Factory<ResetPresenter> {
  public static ResetPresenter newInstance() {
    return new ResetPresenter();
  }

  @Override
  public ResetPresenter get() {
    return newInstance();
  }
}
