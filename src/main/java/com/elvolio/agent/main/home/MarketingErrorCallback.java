/*
 * Error action for a HomeDetailPresenter request. RxJava hands a Throwable to this slot, which the
 * cast in call relies on.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards a failure to HomeDetailPresenter.onMarketingError and holds the presenter strongly.
 */
final class MarketingErrorCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private MarketingErrorCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new MarketingErrorCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // Used as a success action instead, a non-Throwable value would throw ClassCastException
        // here.
        presenter.onMarketingError((Throwable)p1);
    }
}
