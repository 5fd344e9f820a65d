/*
 * Supplies a new MoreBoxPresenter to Dagger on every get call, with no injected dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class MoreBoxPresenterFactory implements Factory<MoreBoxPresenter> {

  public static MoreBoxPresenter create() {
    return new MoreBoxPresenter();
  }

  @Override
  public MoreBoxPresenter get() {
    return create();
  }
}
