package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

/**
 * Adapts an Rx error callback to BankCardPresenter2.onUserIndexError; the value must be a
 * Throwable.
 */
final class ShowErrorAction implements Action1 {
  private final BankCardPresenter2 presenter;

  private ShowErrorAction(BankCardPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardPresenter2 presenter) {
    return new ShowErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onUserIndexError((Throwable) o);
  }
}
