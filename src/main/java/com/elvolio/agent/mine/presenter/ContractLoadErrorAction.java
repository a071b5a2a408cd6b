/*
 * Forwards a failed contract load from SelectContractPresenter.loadContracts to its showError,
 * which passes the Throwable to the inherited handleError. The value must be a Throwable.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class ContractLoadErrorAction implements Action1 {
  private final SelectContractPresenter presenter;

  private ContractLoadErrorAction(SelectContractPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SelectContractPresenter presenter) {
    return new ContractLoadErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.showError((Throwable) o);
  }
}
