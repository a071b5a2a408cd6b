/*
 * Forwards a successful withdrawal response to WithdrawPresenter.onWithdrawSuccess, casting the
 * emitted value to BaseBean. Any other type throws ClassCastException before the presenter is
 * reached.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class HandleBeanAction implements Action1 {
  private final WithdrawPresenter presenter;

  private HandleBeanAction(WithdrawPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WithdrawPresenter presenter) {
    return new HandleBeanAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onWithdrawSuccess((BaseBean) o);
  }
}
