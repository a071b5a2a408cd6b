/*
 * Forwards a failed bank-card list load to BankCardListPresenter.showError, which hands the
 * Throwable to the inherited handleError. A non-Throwable value throws on the cast.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class BankCardsErrorAction implements Action1 {
  private final BankCardListPresenter presenter;

  private BankCardsErrorAction(BankCardListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardListPresenter presenter) {
    return new BankCardsErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.showError((Throwable) o);
  }
}
