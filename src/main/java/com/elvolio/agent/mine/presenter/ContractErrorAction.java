package com.elvolio.agent.mine.presenter;

import c.c.b_2;

final class ContractErrorAction implements b_2 {
    private final ContractPresenter presenter;

    private ContractErrorAction(ContractPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ContractPresenter presenter) {
        return new ContractErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Routes the failure to onContractLoadError, which hands it to the shared error handler.
        presenter.onContractLoadError((Throwable) throwable);
    }
}
