/*
 * Sends an error to BankCardPresenter.onAddError, casting the emitted value to Throwable. It holds
 * only the presenter reference passed to create.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class CardShowErrorAction implements Action1 {
  private final BankCardPresenter presenter;

  private CardShowErrorAction(BankCardPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardPresenter presenter) {
    return new CardShowErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onAddError((Throwable) o);
  }
}
