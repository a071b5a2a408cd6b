/*
 * Success handler for one loadHomeInfo request, built with the requested page, which sends that
 * page with the BaseBean to showHomeInfo so page 1 and later pages are handled differently.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class HomeInfoSuccessCallback implements Action1 {
    private final HomePresenter presenter;
    private final int page;

    private HomeInfoSuccessCallback(HomePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static Action1 create(HomePresenter presenter, int page) {
        return new HomeInfoSuccessCallback(presenter, page);
    }

    @Override
    public void call(Object object) {
        presenter.showHomeInfo(page, (BaseBean) object);
    }
}
