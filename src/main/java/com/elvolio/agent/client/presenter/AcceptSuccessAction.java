/*
 * Adapts the accept-order request's success callback, casting the emitted value to BaseBean and
 * handing it to AcceptOrderPresenter.onAcceptLoaded, which only signals completion to the view.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class AcceptSuccessAction implements rx.functions.Action1 {
    private final AcceptOrderPresenter presenter;

    private AcceptSuccessAction(AcceptOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(AcceptOrderPresenter presenter) {
        return new AcceptSuccessAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onAcceptLoaded((BaseBean)obj);
    }
}
