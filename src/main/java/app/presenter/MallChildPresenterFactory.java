/*
 * Dagger factory that builds a new MallChildPresenter on each get call, with no injected
 * dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class MallChildPresenterFactory implements Factory<MallChildPresenter> {
  public static MallChildPresenter create() {
    return new MallChildPresenter();
  }

  @Override
  public MallChildPresenter get() {
    return create();
  }
}
