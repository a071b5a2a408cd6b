/*
 * Queries the brands selectable by the current agent id, filtered by a remark string, and delivers
 * the result list to the view. The request is composed with the view's lifecycle transformer and
 * added to rxManager. It is answered through ClientListLoadedAction or ClientListErrorAction.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.BrandContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class ClientListPresenter extends BasePresenter<BrandContract.Callback> implements BrandContract.Request {

    public ClientListPresenter(BrandContract.Callback callback) {
        super(callback);
    }

    @Override
    public void queryClients(String remark) {
        rx.Subscription subscription = ApiClient.getInstance().brandApi
                .listSelectableBrands(App.getInstance().getAgentId(), remark)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(ClientListLoadedAction.create(this), ClientListErrorAction.create(this));
        rxManager.add(subscription);
    }

    /**
     * Expects a List message.
     */
    void onClientsLoaded(BaseBean response) {
        // The raw cast means a non-List message fails with ClassCastException instead of reaching
        // the view.
        view.onListLoaded((List)response.getMessage());
    }

    final void onClientsError(Throwable throwable) {
        handleError(throwable);
    }
}
