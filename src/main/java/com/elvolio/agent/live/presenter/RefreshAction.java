/*
 * An RxJava callback for the refresh event that passes the event object to the presenter, which
 * ignores it and reloads page one.
 */
package com.elvolio.agent.live.presenter;

import rx.functions.Action1;

final class RefreshAction implements Action1 {

    private final LiveListPresenter presenter;

    private RefreshAction(LiveListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LiveListPresenter presenter) {
        return new RefreshAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onReloadEvent(o);
    }
}
