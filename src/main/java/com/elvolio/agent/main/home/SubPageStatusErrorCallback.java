/*
 * Adapts ClientListPresenter.onClientManageInfoError to an RxJava Action1 for use as an error
 * handler, casting the emitted value to Throwable so other types throw ClassCastException.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class SubPageStatusErrorCallback implements Action1 {
    private final ClientListPresenter presenter;

    private SubPageStatusErrorCallback(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ClientListPresenter presenter) {
        return new SubPageStatusErrorCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onClientManageInfoError((Throwable) object);
    }
}
