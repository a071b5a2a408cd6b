/*
 * Adapts a BuyProtectCardPresenter into an RxJava error action that forwards each failure to its
 * onBuyError.
 */
package com.elvolio.agent.client.presenter;

import rx.functions.Action1;

/**
 * Same shape as PresenterErrorAction, but routes to onBuyError instead of onLoadError.
 */
final class PresenterFailureAction implements Action1 {

    private final BuyProtectCardPresenter presenter;

    private PresenterFailureAction(BuyProtectCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BuyProtectCardPresenter presenter) {
        return new PresenterFailureAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // RxJava passes error actions a Throwable, so this cast holds when the action is used as
        // onError.
        presenter.onBuyError((Throwable) throwable);
    }
}
