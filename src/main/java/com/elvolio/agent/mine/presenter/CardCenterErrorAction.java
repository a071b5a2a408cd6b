/*
 * Routes a failed card-center request to CardCenterPresenter.showError. It casts the value to
 * Throwable so the inherited one-argument handleError can report it.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class CardCenterErrorAction implements Action1 {
  private final CardCenterPresenter presenter;

  private CardCenterErrorAction(CardCenterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CardCenterPresenter presenter) {
    return new CardCenterErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.showError((Throwable) o);
  }
}
