/*
 * Dagger factory that builds a new ConfigPresenter on each get call, with no injected
 * dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ConfigPresenterFactory implements Factory<ConfigPresenter> {
  public static ConfigPresenter create() {
    return new ConfigPresenter();
  }

  @Override
  public ConfigPresenter get() {
    return create();
  }
}
