/*
 * Bridges the reset-password request to FindAccountPresenter. findAccount subscribes an instance,
 * and each value the stream emits is cast to BaseBean and passed through the static
 * dispatchFindSuccess to the presenter's private success handler.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final /* synthetic */ class FindAccountBeanCallback implements Action1 {
    private final FindAccountPresenter presenter;

    private FindAccountBeanCallback(FindAccountPresenter findAccountPresenter) {
        this.presenter = findAccountPresenter;
    }

    public static Action1 create(FindAccountPresenter findAccountPresenter) {
        return new FindAccountBeanCallback(findAccountPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast relies on the stream emitting only BaseBean values. Any other type throws
        // ClassCastException inside the subscriber.
        FindAccountPresenter.dispatchFindSuccess(this.presenter, (BaseBean) obj);
    }
}
