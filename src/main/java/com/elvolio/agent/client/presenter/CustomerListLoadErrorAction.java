package com.elvolio.agent.client.presenter;

/**
 * Forwards the emitted error to presenter.onLoadError; the argument must be a Throwable.
 */
final class CustomerListLoadErrorAction implements rx.functions.Action1 {
    private final CustomerListPresenter presenter;

    private CustomerListLoadErrorAction(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CustomerListPresenter presenter) {
        return new CustomerListLoadErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onLoadError((Throwable)obj);
    }
}
