package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Used by CustomerListPresenter as its load handler; forwards the BaseBean response to
 * onCustomersLoaded.
 */
final class CustomerListRefreshAction implements c.c.b_2 {
    private final CustomerListPresenter presenter;

    private CustomerListRefreshAction(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(CustomerListPresenter presenter) {
        return new CustomerListRefreshAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onCustomersLoaded((BaseBean)obj);
    }
}
