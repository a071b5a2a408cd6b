package com.elvolio.agent.client.presenter;

import c.c.b_2;
import com.elvolio.agent.pojo.BaseBean;

/**
 * Forwards each received object to onLoadSuccess. Callers must pass BaseBean instances.
 */
final class PresenterSuccessAction implements b_2 {

    private final CustomerListPresenter presenter;

    private PresenterSuccessAction(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so this factory is the only way to create an instance.
     */
    public static b_2 create(CustomerListPresenter presenter) {
        return new PresenterSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLoadSuccess((BaseBean) o);
    }
}
