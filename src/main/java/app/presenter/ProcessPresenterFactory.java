/*
 * Supplies a new ProcessPresenter to Dagger on every get call, with no injected dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ProcessPresenterFactory implements Factory<ProcessPresenter> {

  public static ProcessPresenter create() {
    return new ProcessPresenter();
  }

  @Override
  public ProcessPresenter get() {
    return create();
  }
}
