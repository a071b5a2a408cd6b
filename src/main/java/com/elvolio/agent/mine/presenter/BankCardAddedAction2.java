package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

/**
 * Handler for add_bank_card_success; passes the payload through, which the presenter ignores.
 */
final class BankCardAddedAction2 implements Action1 {
  private final BankCardPresenter3 presenter;

  private BankCardAddedAction2(BankCardPresenter3 presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BankCardPresenter3 presenter) {
    return new BankCardAddedAction2(presenter);
  }

  @Override public void call(Object o) {
    presenter.onBankCardAdded(o);
  }
}
