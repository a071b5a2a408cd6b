/*
 * Fetches a turn order through checkTurnOrder and sends a status change through consentTurnOrder,
 * both with the current agent id. fetchTurnOrder delivers the response message to the view as a
 * TurnOrder. updateOrderStatus sends status, reason, other reason and remark, and its result
 * action carries the numeric order id so the view learns which order changed. Each request is
 * bound to the view's lifecycle and registered with rxManager. Only the update failure passes a
 * fixed message text to handleError.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.TurnOrderContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.TurnOrder;
import com.elvolio.agent.util.rx.RxTransformers;

public class TurnOrderPresenter extends BasePresenter<TurnOrderContract.Callback> implements TurnOrderContract.Request {

    public TurnOrderPresenter(TurnOrderContract.Callback callback) {
        super(callback);
    }

    @Override
    public void fetchTurnOrder(String orderId, String orderType, String clientId) {
        rx.Subscription subscription = ApiClient.getInstance().agentMainApi
                .checkTurnOrder(orderId, App.getInstance().getAgentId(), orderType, clientId)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(TurnOrderSuccessAction.create(this), TurnOrderLoadErrorAction.create(this));
        rxManager.add(subscription);
    }

    void onTurnOrderLoaded(BaseBean response) {
        view.onSuccess((TurnOrder) response.getMessage());
    }

    final void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void updateOrderStatus(int orderId, String status, String reason, String otherReason, String remark) {
        rx.Subscription subscription = ApiClient.getInstance().agentMainApi
                .consentTurnOrder(orderId, status, App.getInstance().getAgentId(), reason, otherReason, remark)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(TurnOrderUpdateResultAction.create(this, orderId), TurnOrderUpdateErrorAction.create(this));
        rxManager.add(subscription);
    }

    void onUpdateResult(int orderId, BaseBean response) {
        // The id comes from the value captured when the update was sent, not from the response:
        // updateOrderStatus(42, ...) ends in onStatusChanged(message, 42).
        view.onStatusChanged((String) response.getMessage(), orderId);
    }

    final void onUpdateError(Throwable throwable) {
        handleError(throwable, "操作失败");
    }
}
