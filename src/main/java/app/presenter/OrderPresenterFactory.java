/*
 * Dagger factory that builds a new OrderPresenter on each get call, with no injected dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
  public static OrderPresenter create() {
    return new OrderPresenter();
  }

  @Override
  public OrderPresenter get() {
    return create();
  }
}
