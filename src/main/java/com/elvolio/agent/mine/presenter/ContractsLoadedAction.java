/*
 * Passes the contract response from loadContracts to SelectContractPresenter.onContractsLoaded,
 * which casts the bean's message to String for the view. The emitted value itself must be a
 * BaseBean.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class ContractsLoadedAction implements Action1 {
  private final SelectContractPresenter presenter;

  private ContractsLoadedAction(SelectContractPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SelectContractPresenter presenter) {
    return new ContractsLoadedAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onContractsLoaded((BaseBean) o);
  }
}
