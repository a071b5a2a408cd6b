/*
 * Sends a customer-details request for a name and a mobile number and reports the single client in
 * the response message to the view. The request is bound to the view's lifecycle and registered
 * with rxManager. It is answered through TurnOrderClientLoadedAction or
 * TurnOrderClientErrorAction. No agent id is sent with this request.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.TurnOrderClientContract;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.TurnOrderClient;
import com.elvolio.agent.util.rx.RxTransformers;

/**
 * Looks up a turn-order client by name and mobile. Unlike the other presenters here, it calls
 * userApi.
 */
public class TurnOrderClientPresenter extends BasePresenter<TurnOrderClientContract.Callback>
        implements TurnOrderClientContract.Request {

    public TurnOrderClientPresenter(TurnOrderClientContract.Callback callback) {
        super(callback);
    }

    @Override
    public void queryTurnOrderClient(String cusName, String mobile) {
        rx.Subscription subscription = ApiClient.getInstance().userApi
                .getCustomerDetails(cusName, mobile)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(TurnOrderClientLoadedAction.create(this), TurnOrderClientErrorAction.create(this));
        rxManager.add(subscription);
    }

    void onClientLoaded(BaseBean response) {
        // The message is cast to TurnOrderClient without a check, so any other message type throws
        // ClassCastException.
        view.onSuccess((TurnOrderClient) response.getMessage());
    }

    final void onClientError(Throwable throwable) {
        handleError(throwable);
    }
}
