/*
 * Success callback for loadContractNum that casts the reply to BaseBean and hands it to
 * onContractNumLoaded, which shows the count and may clear the reload flag.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class ContractLoadAction implements Action1 {
    private final ContractPresenter presenter;

    private ContractLoadAction(ContractPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContractPresenter presenter) {
        return new ContractLoadAction(presenter);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onContractNumLoaded((BaseBean) baseBean);
    }
}
