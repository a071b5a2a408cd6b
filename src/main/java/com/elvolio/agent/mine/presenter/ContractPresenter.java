/*
 * Fetches the current agent's contract count and skips the request while the last count is still
 * current. An "add_contract_success" event marks the count stale; a reply clears that mark only if
 * no such event arrived after its request was sent, so a count fetched before a new contract
 * cannot hide the need to reload.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.ContractNumCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ContractNum;
import com.elvolio.agent.util.rx.RxTransformers;

public class ContractPresenter extends BasePresenter<ContractNumCallbacks.Listener> implements ContractNumCallbacks.Marker {
    // Set again once a contract has been added, so the count is fetched anew
    private boolean needsReload = true;
    // Bumped on every add_contract_success event; a reply clears needsReload only if no event came after the latest request
    private int reloadGeneration;
    /**
     * Copy of reloadGeneration taken when a request starts. Example: request at 0, an event raises
     * reloadGeneration to 1, the reply sees 0 differ from 1 and keeps needsReload true.
     */
    private int requestedGeneration;

    public ContractPresenter(ContractNumCallbacks.Listener listener) {
        super(listener);
        rxManager.subscribe("add_contract_success", ContractSuccessAction.create(this));
    }

    void onContractSuccessEvent(Object obj) {
        needsReload = true;
        reloadGeneration++;
    }

    public void loadContractNum() {
        if (needsReload) {
            requestedGeneration = reloadGeneration;
            rxManager.add(ApiClient.getInstance().userApi.getContractNum(App.getInstance().getCurrentUser().getAgent_id()).compose(RxTransformers.lifecycleTransformer(view)).subscribe(ContractLoadAction.create(this), ContractErrorAction.create(this)));
        }
    }

    void onContractNumLoaded(BaseBean<ContractNum> baseBean) {
        view.onContractNumLoaded(baseBean.getMessage());
        if (requestedGeneration == reloadGeneration) {
            needsReload = false;
        }
    }

    final void onContractLoadError(Throwable e) {
        handleError(e);
    }
}
