package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Adapts a one-argument callback to presenter.onCustomersLoaded; any type other than BaseBean
 * fails the cast.
 */
final class CustomerListLoadedAction implements rx.functions.Action1 {
    private final CustomerListPresenter presenter;

    private CustomerListLoadedAction(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CustomerListPresenter presenter) {
        return new CustomerListLoadedAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onCustomersLoaded((BaseBean)obj);
    }
}
