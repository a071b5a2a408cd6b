package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

/**
 * Error callback for deleteBankCards; the presenter reports it with a fixed message.
 */
final class BankCardDeleteErrorAction implements Action1 {
  private final BankCardPresenter3 presenter;

  private BankCardDeleteErrorAction(BankCardPresenter3 presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardPresenter3 presenter) {
    return new BankCardDeleteErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onDeleteError((Throwable) o);
  }
}
