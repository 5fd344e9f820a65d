package app.presenter;

import z4.a_2;

public final class CashierPresenterFactory implements a_2 {
  /**
   * Each call builds a fresh CashierPresenter; no instance is shared.
   */
  public static CashierPresenter create() {
    return new CashierPresenter();
  }
}
