package app.presenter;

import z4.a_2;

public final class MainPresenterFactory implements a_2 {
  /**
   * Each call builds a fresh MainPresenter; no instance is shared.
   */
  public static MainPresenter create() {
    return new MainPresenter();
  }
}
