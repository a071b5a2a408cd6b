/*
 * Adapts ClientListPresenter.onSearchError to an RxJava Action1 error handler, casting the emitted
 * value to Throwable so other types throw ClassCastException.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class SubPageErrorCallback implements Action1 {
    private final ClientListPresenter presenter;

    private SubPageErrorCallback(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ClientListPresenter presenter) {
        return new SubPageErrorCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onSearchError((Throwable) object);
    }
}
