package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Forwards the accept response to presenter.onAcceptLoaded; any type other than BaseBean fails the
 * cast.
 */
final class AcceptSuccessAction implements c.c.b_2 {
    private final AcceptOrderPresenter presenter;

    private AcceptSuccessAction(AcceptOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(AcceptOrderPresenter presenter) {
        return new AcceptSuccessAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onAcceptLoaded((BaseBean)obj);
    }
}
