package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

/**
 * Success callback for deleteBankCards; the value must be a BaseBean with a String message.
 */
final class BankCardDeletedAction implements Action1 {
  private final BankCardPresenter3 presenter;

  private BankCardDeletedAction(BankCardPresenter3 presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardPresenter3 presenter) {
    return new BankCardDeletedAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onBankCardDeleted((BaseBean) o);
  }
}
