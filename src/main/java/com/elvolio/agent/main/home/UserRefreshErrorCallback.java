/*
 * Error action that pairs the failing page number with the Throwable for
 * HomeDetailPresenter.onUserError.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;


final class UserRefreshErrorCallback implements Action1 {
    private final HomeDetailPresenter presenter;
    /**
     * Captured at creation, so the error is attributed to the requested page.
     */
    private final int page;

    private UserRefreshErrorCallback(HomeDetailPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static Action1 create(HomeDetailPresenter presenter, int page) {
        return new UserRefreshErrorCallback(presenter, page);
    }

    @Override
    public void call(Object p1) {
        presenter.onUserError(page, (Throwable) p1);
    }
}
