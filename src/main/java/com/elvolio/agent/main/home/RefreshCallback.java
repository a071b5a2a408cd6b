package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards an event payload to HomePresenter2 and keeps a strong presenter reference.
 */
final class RefreshCallback implements Action1 {
    private final HomePresenter2 presenter;

    private RefreshCallback(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter2 presenter) {
        return new RefreshCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast, so any type or null is accepted.
        presenter.onFeedbackRefresh(p1);
    }
}
