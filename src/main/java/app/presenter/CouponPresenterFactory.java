package app.presenter;

import dagger.internal.Factory;

/**
 * Returns a new CouponPresenter on every call; nothing is shared.
 */
public final class CouponPresenterFactory implements Factory<CouponPresenter> {
  public static CouponPresenter create() {
    return new CouponPresenter();
  }

  @Override
  public CouponPresenter get() {
    return create();
  }
}
