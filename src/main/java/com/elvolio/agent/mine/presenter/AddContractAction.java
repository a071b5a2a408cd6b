package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

/**
 * Forwards an add_contract_success payload; the presenter expects a String[] (contract id, client id, type, ...).
 */
final class AddContractAction implements Action1 {
  private final SelectContractPresenter presenter;

  private AddContractAction(SelectContractPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SelectContractPresenter presenter) {
    return new AddContractAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onContractAdded(o);
  }
}
