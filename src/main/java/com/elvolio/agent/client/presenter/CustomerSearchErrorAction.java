/*
 * Adapts the customer search's error callback to CustomerSearchPresenter.onSearchFailure, which
 * clears the remembered type and keyword so the same search can be sent again.
 */
package com.elvolio.agent.client.presenter;

final class CustomerSearchErrorAction implements rx.functions.Action1 {
    private final CustomerSearchPresenter presenter;

    private CustomerSearchErrorAction(CustomerSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CustomerSearchPresenter presenter) {
        return new CustomerSearchErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onSearchFailure((Throwable)obj);
    }
}
