/*
 * An RxJava error callback that casts the emitted object to a Throwable and hands it to the list
 * presenter's error handler.
 */
package com.elvolio.agent.live.presenter;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final LiveListPresenter presenter;

    private ErrorAction(LiveListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LiveListPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        // The cast relies on this action being registered only as the error callback, so only
        // throwables arrive here.
        presenter.handleError((Throwable) o);
    }
}
