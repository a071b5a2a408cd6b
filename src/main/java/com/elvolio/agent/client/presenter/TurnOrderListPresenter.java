/*
 * Loads the consent turn orders for the current agent id and pushes them to the view as a List.
 * Besides direct calls to loadTurnOrders, the constructor subscribes to the
 * "refresh_turn_order_list" event on rxManager, so posting that event triggers the same reload.
 * Every finished load, successful or not, ends with view.onComplete.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.TurnOrderListContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class TurnOrderListPresenter extends BasePresenter<TurnOrderListContract.Callback>
        implements TurnOrderListContract.Request {

    public TurnOrderListPresenter(TurnOrderListContract.Callback callback) {
        super(callback);
        // Reload the list whenever a refresh event is posted
        rxManager.subscribe("refresh_turn_order_list", RefreshTurnOrderAction.create(this));
    }

    void onRefresh(Object obj) {
        // The event payload is not used, and each event sends a fresh request, so two quick events
        // issue two requests.
        loadTurnOrders();
    }

    @Override
    public void loadTurnOrders() {
        rx.Subscription subscription = ApiClient.getInstance().agentMainApi
                .loadConsentTurnOrders(App.getInstance().getAgentId())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(TurnOrderListLoadedAction.create(this), TurnOrderListLoadErrorAction.create(this));
        rxManager.add(subscription);
    }

    /**
     * Expects a List message.
     */
    void onTurnOrdersLoaded(BaseBean response) {
        view.onListLoaded((List) response.getMessage());
        view.onComplete();
    }

    final void onLoadError(Throwable throwable) {
        handleError(throwable);
        view.onComplete();
    }
}
