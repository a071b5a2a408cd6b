/*
 * Subscribed by ContractPresenter to the "add_contract_success" event; each event object goes
 * unchanged to onContractSuccessEvent, which marks the contract count for reloading.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class ContractSuccessAction implements Action1 {
    private final ContractPresenter presenter;

    private ContractSuccessAction(ContractPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContractPresenter presenter) {
        return new ContractSuccessAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onContractSuccessEvent(throwable);
    }
}
