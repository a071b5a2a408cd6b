/*
 * Adapts an RxJava Action1 so a client-management response reaches
 * HomeDetailPresenter.onClientManageLoaded as a BaseBean.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;


/**
 * Forwards a result to HomeDetailPresenter.onClientManageLoaded and keeps a strong presenter reference.
 */
final class ClientManageCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private ClientManageCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new ClientManageCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The cast fails with ClassCastException for any value that is not a BaseBean, so the
        // presenter never sees a wrong type.
        presenter.onClientManageLoaded((BaseBean)p1);
    }
}
