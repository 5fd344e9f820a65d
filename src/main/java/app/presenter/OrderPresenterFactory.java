package app.presenter;

/**
 * Returns a new OrderPresenter on every call; nothing is shared.
 */
public final class OrderPresenterFactory implements z4.a_2 {
  public static OrderPresenter create() {
    return new OrderPresenter();
  }
}
