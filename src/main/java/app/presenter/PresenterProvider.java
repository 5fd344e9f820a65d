package app.presenter;

public final class PresenterProvider implements z4.a_2 {

  /**
   * Returns a new PresenterImpl on each call, never a shared instance.
   */
  public static PresenterImpl create() {
    return new PresenterImpl();
  }
}
