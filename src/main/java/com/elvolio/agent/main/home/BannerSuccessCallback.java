/*
 * Success handler for the banner request that casts the response to BaseBean and passes it to
 * HomePresenter.showBanners, which shows its message as the advertisement list.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class BannerSuccessCallback implements Action1 {
    private final HomePresenter presenter;

    private BannerSuccessCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new BannerSuccessCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.showBanners((BaseBean) object);
    }
}
