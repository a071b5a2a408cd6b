/*
 * Error handler for HomePresenter.loadNews that casts the emitted value to Throwable and passes it
 * to onNewsError for reporting with its message.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class NewsErrorCallback implements Action1 {
    private final HomePresenter presenter;

    private NewsErrorCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new NewsErrorCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onNewsError((Throwable) object);
    }
}
