/*
 * Supplies a new MenuPresenter to Dagger on every get call, with no injected dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class MenuPresenterFactory implements Factory<MenuPresenter> {

  public static MenuPresenter create() {
    return new MenuPresenter();
  }

  @Override
  public MenuPresenter get() {
    return create();
  }
}
