/*
 * Pairs a page number with an RxJava Action1 so HomeDetailPresenter.onUserLoaded knows which page
 * a response answers.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;


final class UserRefreshCallback implements Action1 {
    private final HomeDetailPresenter presenter;
    /**
     * Captured at creation; each page request needs its own instance.
     */
    private final int page;

    private UserRefreshCallback(HomeDetailPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static Action1 create(HomeDetailPresenter presenter, int page) {
        return new UserRefreshCallback(presenter, page);
    }

    @Override
    public void call(Object p1) {
        presenter.onUserLoaded(page, (BaseBean) p1);
    }
}
