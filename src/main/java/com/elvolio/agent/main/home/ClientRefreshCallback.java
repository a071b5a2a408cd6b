/*
 * Bridges the "refresh_client" event to ClientListPresenter.onRefreshClient, which clears the view
 * to its empty state.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;


final class ClientRefreshCallback implements Action1 {
    private final ClientListPresenter presenter;

    private ClientRefreshCallback(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ClientListPresenter presenter) {
        return new ClientRefreshCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast and the presenter ignores it.
        presenter.onRefreshClient(p1);
    }
}
