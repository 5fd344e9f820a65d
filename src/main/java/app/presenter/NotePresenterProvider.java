/*
 * Dagger factory returning a new NotePresenter on every get, with no dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class NotePresenterProvider implements Factory<NotePresenter> {
  public static NotePresenter newInstance() {
    return new NotePresenter();
  }

  @Override
  public NotePresenter get() {
    return newInstance();
  }
}
