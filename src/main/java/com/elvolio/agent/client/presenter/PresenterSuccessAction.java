/*
 * Adapts a BuyProtectCardPresenter into an RxJava success action for protect card purchase
 * replies.
 */
package com.elvolio.agent.client.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

/**
 * Forwards each received object to onProtectCardBought. Callers must pass BaseBean instances.
 */
final class PresenterSuccessAction implements Action1 {

    private final BuyProtectCardPresenter presenter;

    private PresenterSuccessAction(BuyProtectCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A factory keeps the constructor private, so each action is bound to one presenter when it is
     * created.
     */
    public static Action1 create(BuyProtectCardPresenter presenter) {
        return new PresenterSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onProtectCardBought((BaseBean) o);
    }
}
