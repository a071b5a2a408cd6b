/*
 * Adapts HomePresenter.onActLiveRemind to an RxJava Action1 so the presenter can register it with
 * rxManager, and passes each emitted value through unchanged.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class ActLiveRemindCallback implements Action1 {
    private final HomePresenter presenter;

    private ActLiveRemindCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new ActLiveRemindCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onActLiveRemind(object);
    }
}
