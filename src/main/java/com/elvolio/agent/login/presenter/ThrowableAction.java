/*
 * Adapts an RxJava 1 error callback: each value received is cast to Throwable and passed to the
 * given FindAccountPresenter's onFindFailure, and create is the only way to build one.
 */
package com.elvolio.agent.login.presenter;

final class ThrowableAction implements rx.functions.Action1 {

    private final FindAccountPresenter presenter;

    private ThrowableAction(FindAccountPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(FindAccountPresenter presenter) {
        return new ThrowableAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onFindFailure((Throwable) o);
    }
}
