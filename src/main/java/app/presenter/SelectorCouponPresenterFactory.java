package app.presenter;

import dagger.internal.Factory;

/**
 * Returns a new SelectorCouponPresenter on every call; nothing is shared.
 */
public final class SelectorCouponPresenterFactory implements Factory<SelectorCouponPresenter> {
  public static SelectorCouponPresenter create() {
    return new SelectorCouponPresenter();
  }

  @Override
  public SelectorCouponPresenter get() {
    return create();
  }
}
