/*
 * Loads the expert-agent list and submits a filled-in TurnOrderInfo, each as a separate
 * lifecycle-bound request registered with rxManager. Loading delivers the message to the view as a
 * List, and submitting delivers it as a String through onSubmitted. The two requests have their
 * own success and error actions, so a load failure uses the plain handler while a submit failure
 * passes a fixed message text.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.ExpertContract;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.TurnOrderInfo;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class TurnOrderInfoPresenter extends BasePresenter<ExpertContract.Callback> implements ExpertContract.Request {

    public TurnOrderInfoPresenter(ExpertContract.Callback callback) {
        super(callback);
    }

    @Override
    public void loadTurnOrderInfos() {
        rx.Subscription subscription = ApiClient.getInstance().agentMainApi
                .loadExpertAgents()
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(TurnOrderInfoListAction.create(this), TurnOrderInfoLoadErrorAction.create(this));
        rxManager.add(subscription);
    }

    /**
     * The message must be a List.
     */
    void onInfosLoaded(BaseBean response) {
        view.onListLoaded((List)response.getMessage());
    }

    final void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void submitTurnOrderInfo(TurnOrderInfo turnOrder) {
        rx.Subscription subscription = ApiClient.getInstance().agentMainApi
                .saveTurnUserData(turnOrder)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(TurnOrderInfoSubmitAction.create(this), TurnOrderInfoSubmitErrorAction.create(this));
        rxManager.add(subscription);
    }

    void onSubmitResult(BaseBean response) {
        view.onSubmitted((String) response.getMessage());
    }

    void onSubmitError(Throwable throwable) {
        // Only the submit path supplies a message text to handleError; load failures use the
        // one-argument form.
        handleError(throwable, "提交失败");
    }
}
