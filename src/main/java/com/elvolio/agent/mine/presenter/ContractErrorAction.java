/*
 * Error callback for the contract-count request: casts the failure to Throwable and passes it to
 * onContractLoadError, which leaves needsReload set so the next load tries again.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class ContractErrorAction implements Action1 {
    private final ContractPresenter presenter;

    private ContractErrorAction(ContractPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContractPresenter presenter) {
        return new ContractErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onContractLoadError((Throwable) throwable);
    }
}
