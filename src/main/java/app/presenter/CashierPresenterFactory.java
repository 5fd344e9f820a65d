/*
 * Dagger factory whose get() and static create() each return a new CashierPresenter.
 */
package app.presenter;

import dagger.internal.Factory;

public final class CashierPresenterFactory implements Factory<CashierPresenter> {
  public static CashierPresenter create() {
    return new CashierPresenter();
  }

  @Override
  public CashierPresenter get() {
    return create();
  }
}
