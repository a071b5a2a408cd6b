package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

/**
 * Routes a withdrawal error to BankCardPresenter2.onWithdrawError; the value must be a Throwable.
 */
final class HandleErrorAction implements Action1 {
  private final BankCardPresenter2 presenter;

  private HandleErrorAction(BankCardPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardPresenter2 presenter) {
    return new HandleErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onWithdrawError((Throwable) o);
  }
}
