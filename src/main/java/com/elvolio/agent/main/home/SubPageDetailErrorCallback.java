/*
 * Adapts ClientListPresenter.onUserIndexError to an RxJava Action1 for use as an error handler,
 * and the emitted value must be a Throwable or the cast throws.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class SubPageDetailErrorCallback implements Action1 {
    private final ClientListPresenter presenter;

    private SubPageDetailErrorCallback(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ClientListPresenter presenter) {
        return new SubPageDetailErrorCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onUserIndexError((Throwable) object);
    }
}
