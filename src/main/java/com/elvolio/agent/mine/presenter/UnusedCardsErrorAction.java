/*
 * Routes a failed "unused" insurance-card request to ProtectCardPresenter.onUnusedCardsError,
 * which signals the view's error state and then reports the Throwable's message.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class UnusedCardsErrorAction implements Action1 {
  private final ProtectCardPresenter presenter;

  private UnusedCardsErrorAction(ProtectCardPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ProtectCardPresenter presenter) {
    return new UnusedCardsErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onUnusedCardsError((Throwable) o);
  }
}
