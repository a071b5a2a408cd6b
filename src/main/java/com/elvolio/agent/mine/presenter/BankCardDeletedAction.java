/*
 * Passes the bank-card delete response to BankCardListPresenter.onBankCardDeleted. The emitted
 * value is cast to BaseBean, so any other type throws ClassCastException before the presenter
 * runs.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class BankCardDeletedAction implements Action1 {
  private final BankCardListPresenter presenter;

  private BankCardDeletedAction(BankCardListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardListPresenter presenter) {
    return new BankCardDeletedAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onBankCardDeleted((BaseBean) o);
  }
}
