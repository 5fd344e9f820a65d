/*
 * Dagger factory returning a new RushPresenter on every get, with no dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class RushPresenterProvider implements Factory<RushPresenter> {
  public static RushPresenter newInstance() {
    return new RushPresenter();
  }

  @Override
  public RushPresenter get() {
    return newInstance();
  }
}
