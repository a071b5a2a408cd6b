/*
 * Wraps HomePresenter.onActivityRemind as an RxJava Action1, registered under
 * "home_activity_remind", and passes each emitted value through untouched to the presenter.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class ActivityRemindCallback implements Action1 {
    private final HomePresenter presenter;

    private ActivityRemindCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new ActivityRemindCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onActivityRemind(object);
    }
}
