/*
 * Supplies a new ProblemPresenter to Dagger on every get call, with no injected dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ProblemPresenterFactory implements Factory<ProblemPresenter> {

  public static ProblemPresenter create() {
    return new ProblemPresenter();
  }

  @Override
  public ProblemPresenter get() {
    return create();
  }
}
