/*
 * Handles the "select_contract" event by forwarding the payload to
 * SelectContractPresenter.onContractSelected, which casts it to Contract and passes it to the
 * view.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class SelectContractAction implements Action1 {
  private final SelectContractPresenter presenter;

  private SelectContractAction(SelectContractPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SelectContractPresenter presenter) {
    return new SelectContractAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onContractSelected(o);
  }
}
