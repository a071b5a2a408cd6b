/*
 * Adapts the client-list request's success callback, casting the emitted value to BaseBean and
 * passing it to ClientListPresenter, which hands the message list to the view.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class ClientListLoadedAction implements rx.functions.Action1 {
    private final ClientListPresenter presenter;

    private ClientListLoadedAction(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ClientListPresenter presenter) {
        return new ClientListLoadedAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onClientsLoaded((BaseBean) obj);
    }
}
