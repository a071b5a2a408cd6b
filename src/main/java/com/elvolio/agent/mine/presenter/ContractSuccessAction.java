package com.elvolio.agent.mine.presenter;

import c.c.b_2;

final class ContractSuccessAction implements b_2 {
    private final ContractPresenter presenter;

    private ContractSuccessAction(ContractPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ContractPresenter presenter) {
        return new ContractSuccessAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The event payload is passed on but never read; its arrival alone marks the count stale.
        presenter.onContractSuccessEvent(throwable);
    }
}
