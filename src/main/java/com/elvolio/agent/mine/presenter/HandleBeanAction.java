package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

/**
 * Success callback for a withdrawal; the emitted value must be a BaseBean or the cast throws.
 */
final class HandleBeanAction implements Action1 {
  private final BankCardPresenter2 presenter;

  private HandleBeanAction(BankCardPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardPresenter2 presenter) {
    return new HandleBeanAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onWithdrawSuccess((BaseBean) o);
  }
}
