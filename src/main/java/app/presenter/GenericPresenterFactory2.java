package app.presenter;

/**
 * Returns a new MallChildPresenter on every call; nothing is shared.
 */
public final class GenericPresenterFactory2 implements z4.a_2 {
  public static MallChildPresenter create() {
    return new MallChildPresenter();
  }
}
