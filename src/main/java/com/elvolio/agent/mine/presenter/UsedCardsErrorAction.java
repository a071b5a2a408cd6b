/*
 * Serves as the error handler of the "used" insurance-card request. It forwards the Throwable to
 * ProtectCardPresenter.onExpiredCardsError, which flags the view's error state and reports the
 * message.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class UsedCardsErrorAction implements Action1 {
  private final ProtectCardPresenter presenter;

  private UsedCardsErrorAction(ProtectCardPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ProtectCardPresenter presenter) {
    return new UsedCardsErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onExpiredCardsError((Throwable) o);
  }
}
