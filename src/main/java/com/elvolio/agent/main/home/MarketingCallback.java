/*
 * Adapts an RxJava Action1 so a marketing-feedback response reaches HomeDetailPresenter as a
 * BaseBean.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;


/**
 * Forwards a result to HomeDetailPresenter.onMarketingFeedbackLoaded and keeps a strong presenter
 * reference.
 */
final class MarketingCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private MarketingCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new MarketingCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // Casting here means a value of another type throws ClassCastException before the
        // presenter method is entered.
        presenter.onMarketingFeedbackLoaded((BaseBean)p1);
    }
}
