/*
 * An RxJava success callback that remembers the requested page and hands each response, cast to a
 * base bean, to the presenter.
 */
package com.elvolio.agent.live.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class LiveHallAction implements Action1 {

    private final LiveListPresenter presenter;
    /**
     * Fixed at creation so that the presenter knows whether to replace the rows or append to them.
     */
    private final int page;

    private LiveHallAction(LiveListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static Action1 create(LiveListPresenter presenter, int page) {
        return new LiveHallAction(presenter, page);
    }

    @Override
    public void call(Object o) {
        presenter.handleResponse(page, (BaseBean) o);
    }
}
