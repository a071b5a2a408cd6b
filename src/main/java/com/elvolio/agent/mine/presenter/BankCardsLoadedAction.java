/*
 * Forwards the bank-card list response to BankCardListPresenter.onBankCardsLoaded, which hands the
 * bean's message to the view as a raw List. The value is cast to BaseBean first.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class BankCardsLoadedAction implements Action1 {
  private final BankCardListPresenter presenter;

  private BankCardsLoadedAction(BankCardListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardListPresenter presenter) {
    return new BankCardsLoadedAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onBankCardsLoaded((BaseBean) o);
  }
}
