package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

/**
 * Adapts an Rx error callback to WithdrawPresenter.onUserIndexError; the value must be a
 * Throwable.
 */
final class ShowErrorAction implements Action1 {
  private final WithdrawPresenter presenter;

  private ShowErrorAction(WithdrawPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WithdrawPresenter presenter) {
    return new ShowErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onUserIndexError((Throwable) o);
  }
}
