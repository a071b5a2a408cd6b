package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

/**
 * Routes a withdrawal error to WithdrawPresenter.onWithdrawError; the value must be a Throwable.
 */
final class HandleErrorAction implements Action1 {
  private final WithdrawPresenter presenter;

  private HandleErrorAction(WithdrawPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WithdrawPresenter presenter) {
    return new HandleErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onWithdrawError((Throwable) o);
  }
}
