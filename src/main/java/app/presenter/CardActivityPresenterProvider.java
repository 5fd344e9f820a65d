/*
 * Dagger factory producing a new CardActivityPresenter on every get call, with no constructor
 * dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class CardActivityPresenterProvider implements Factory<CardActivityPresenter> {
  public static CardActivityPresenter newInstance() {
    return new CardActivityPresenter();
  }

  @Override
  public CardActivityPresenter get() {
    return newInstance();
  }
}
