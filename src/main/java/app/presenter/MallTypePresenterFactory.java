package app.presenter;

import dagger.internal.Factory;

/**
 * Returns a new MallTypePresenter on every call; nothing is shared.
 */
public final class MallTypePresenterFactory implements Factory<MallTypePresenter> {
  public static MallTypePresenter create() {
    return new MallTypePresenter();
  }

  @Override
  public MallTypePresenter get() {
    return create();
  }
}
