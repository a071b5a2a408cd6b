/*
 * Action1 registered under "home_live_remind" that forwards each posted value to
 * HomePresenter.onLiveRemind, which casts it to Boolean for the view's load-more state.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class LiveRemindCallback implements Action1 {
    private final HomePresenter presenter;

    private LiveRemindCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new LiveRemindCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onLiveRemind(object);
    }
}
