/*
 * Adapts the error callback of the bank-card delete request to
 * BankCardListPresenter.onDeleteError. It casts the emitted value to Throwable, so any other value
 * throws ClassCastException.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class BankCardDeleteErrorAction implements Action1 {
  private final BankCardListPresenter presenter;

  private BankCardDeleteErrorAction(BankCardListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardListPresenter presenter) {
    return new BankCardDeleteErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onDeleteError((Throwable) o);
  }
}
