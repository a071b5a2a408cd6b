package com.elvolio.agent.main.home;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;


/**
 * Forwards a result to HomePresenter2.onClientManageLoaded and keeps a strong presenter reference.
 */
final class ClientManageCallback implements Action1 {
    private final HomePresenter2 presenter;

    private ClientManageCallback(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter2 presenter) {
        return new ClientManageCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload must be a BaseBean or null, or this cast throws.
        presenter.onClientManageLoaded((BaseBean)p1);
    }
}
