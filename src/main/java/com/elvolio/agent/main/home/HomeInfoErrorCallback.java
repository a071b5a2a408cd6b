/*
 * Error handler for one loadHomeInfo request that holds the requested page, since the Throwable
 * alone does not say which page failed, and passes both to onHomeInfoError.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class HomeInfoErrorCallback implements Action1 {
    private final HomePresenter presenter;
    private final int page;

    private HomeInfoErrorCallback(HomePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static Action1 create(HomePresenter presenter, int page) {
        return new HomeInfoErrorCallback(presenter, page);
    }

    @Override
    public void call(Object object) {
        presenter.onHomeInfoError(page, (Throwable) object);
    }
}
