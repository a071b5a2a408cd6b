/*
 * Drives the accept-order screen with two streams. The constructor starts a one-second timer that
 * feeds tick counts to the view. acceptOrder sends the current user's agent id with the order,
 * expert and group ids. Both streams end in package-private callbacks reached through small
 * Action1 classes: success tells the view it is complete, and failure reports a fixed message text
 * and finishes the view. The timer is registered with rxManager and also kept in a field, so
 * dispose can stop it directly.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.ClientIdContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.concurrent.TimeUnit;

public class AcceptOrderPresenter extends BasePresenter<ClientIdContract.Callback> implements ClientIdContract.Request {
    private rx.Subscription refreshTimer;

    public AcceptOrderPresenter(ClientIdContract.Callback view) {
        super(view);
        // Ticks once per second on the main thread
        refreshTimer = rx.Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(TimerTickAction.create(this), TimerErrorAction.create(this));
        rxManager.add(refreshTimer);
    }

    /**
     * Receives the interval count, which starts at 0 immediately, so three seconds after
     * construction the view has seen 0, 1, 2 and 3.
     */
    void onTick(Long time) {
        view.onSuccess(time);
    }

    final void onTickError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void acceptOrder(String orderId, String expertId, String groupId) {
        rx.Subscription subscription = ApiClient.getInstance().agentMainApi
                .acceptOrder(App.getInstance().getCurrentUser().getAgent_id(), orderId, expertId, groupId)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(com.elvolio.agent.client.presenter.AcceptSuccessAction.create(this), com.elvolio.agent.client.presenter.AcceptErrorAction.create(this));
        rxManager.add(subscription);
    }

    void onAcceptLoaded(BaseBean response) {
        view.onComplete();
    }

    final void onAcceptError(Throwable throwable) {
        handleError(throwable, "接单失败");
        view.finish();
    }

    @Override
    public void dispose() {
        if (refreshTimer != null) {
            refreshTimer.unsubscribe();
        }
    }
}
