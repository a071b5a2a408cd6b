/*
 * Adapts the client-list request's error callback, casting the value to Throwable and forwarding
 * it to ClientListPresenter.onClientsError for standard error handling.
 */
package com.elvolio.agent.client.presenter;

final class ClientListErrorAction implements rx.functions.Action1 {
    private final ClientListPresenter presenter;

    private ClientListErrorAction(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ClientListPresenter presenter) {
        return new ClientListErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onClientsError((Throwable)obj);
    }
}
