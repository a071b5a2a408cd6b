package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Used by CustomerListPresenter as its load handler; forwards the BaseBean response to
 * onCustomersLoaded.
 */
final class CustomerListRefreshAction implements rx.functions.Action1 {
    private final CustomerListPresenter presenter;

    private CustomerListRefreshAction(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CustomerListPresenter presenter) {
        return new CustomerListRefreshAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onCustomersLoaded((BaseBean)obj);
    }
}
