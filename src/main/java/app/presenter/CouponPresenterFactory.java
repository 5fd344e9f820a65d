package app.presenter;

/**
 * Returns a new CouponPresenter on every call; nothing is shared.
 */
public final class CouponPresenterFactory implements z4.a_2 {
  public static CouponPresenter create() {
    return new CouponPresenter();
  }
}
