package com.elvolio.agent.client.presenter;

/**
 * Forwards a query failure to presenter.onClientsError; the argument must be a Throwable.
 */
final class ClientListErrorAction implements c.c.b_2 {
    private final ClientListPresenter presenter;

    private ClientListErrorAction(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(ClientListPresenter presenter) {
        return new ClientListErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onClientsError((Throwable)obj);
    }
}
