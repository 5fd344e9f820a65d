package app.presenter;

import z4.a_2;

public final class OpenBoxPresenterFactory implements a_2 {
  /**
   * Each call builds a fresh OpenBoxPresenter; no instance is shared.
   */
  public static OpenBoxPresenter create() {
    return new OpenBoxPresenter();
  }
}
