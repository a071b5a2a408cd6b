/*
 * Loads the list of protect cards, and buys one for the current agent id with a keyword. Each is a
 * separate request whose result reaches the view through package-private callbacks. The load
 * passes the response message to the view as a List, and the purchase passes it as a String. Both
 * chains are composed with the view's lifecycle transformer before subscribing.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.ProtectCardContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

/**
 * Presenter for buying a protect card. Every request is handed to rxManager, so its lifetime follows
 * the presenter's.
 */
public class BuyProtectCardPresenter extends BasePresenter<ProtectCardContract.Callback> implements ProtectCardContract.Request {

    public BuyProtectCardPresenter(ProtectCardContract.Callback callback) {
        super(callback);
    }

    @Override
    public void loadProtectCards() {
        rx.Subscription subscription = ApiClient.getInstance().agentMainApi
                .loadProtectCards()
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(BuyProtectCardRefreshAction.create(this), PresenterErrorAction.create(this));
        rxManager.add(subscription);
    }

    void onProtectCardsLoaded(BaseBean response) {
        // The message is cast without a check, so a response whose message is not a List throws
        // ClassCastException here.
        view.onSuccess((List) response.getMessage());
    }

    final void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void buyProtectCard(String keyword) {
        rx.Subscription subscription = ApiClient.getInstance().agentMainApi
                .buyProtectCard(App.getInstance().getAgentId(), keyword)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(PresenterSuccessAction.create(this), PresenterFailureAction.create(this));
        rxManager.add(subscription);
    }

    void onProtectCardBought(BaseBean response) {
        // The same unchecked cast, here to String, for the purchase result.
        view.onBought((String) response.getMessage());
    }

    void onBuyError(Throwable throwable) {
        handleError(throwable);
    }
}
