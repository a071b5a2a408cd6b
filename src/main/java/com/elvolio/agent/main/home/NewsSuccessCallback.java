/*
 * Success handler for HomePresenter.loadNews that casts the response to BaseBean and hands it to
 * showNewsList, which appends its message list to the view.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class NewsSuccessCallback implements Action1 {
    private final HomePresenter presenter;

    private NewsSuccessCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new NewsSuccessCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.showNewsList((BaseBean) object);
    }
}
