package com.elvolio.agent.mine.presenter;

import c.c.b_2;
import com.elvolio.agent.pojo.BaseBean;

final class ContractLoadAction implements b_2 {
    private final ContractPresenter presenter;

    private ContractLoadAction(ContractPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ContractPresenter presenter) {
        return new ContractLoadAction(presenter);
    }

    @Override
    public void call(Object baseBean) {
        // Raw cast. The payload must be a BaseBean, or this throws ClassCastException.
        presenter.onContractNumLoaded((BaseBean) baseBean);
    }
}
