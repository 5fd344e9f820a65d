package app.presenter;

import z4.a_2;

public final class SearchPresenterFactory implements a_2 {
  /**
   * Each call builds a fresh SearchPresenter; no instance is shared.
   */
  public static SearchPresenter create() {
    return new SearchPresenter();
  }
}
