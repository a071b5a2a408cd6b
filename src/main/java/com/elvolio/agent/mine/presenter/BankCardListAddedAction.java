/*
 * Handles the "add_bank_card_success" event that BankCardListPresenter subscribes to in its
 * constructor. It passes the payload on to onBankCardAdded untouched.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class BankCardListAddedAction implements Action1 {
  private final BankCardListPresenter presenter;

  private BankCardListAddedAction(BankCardListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardListPresenter presenter) {
    return new BankCardListAddedAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onBankCardAdded(o);
  }
}
