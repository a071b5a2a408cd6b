/*
 * Error handler for HomePresenter.loadBanners that casts the emitted value to Throwable and passes
 * it to onBannerError, which reports it with its message.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class BannerErrorCallback implements Action1 {
    private final HomePresenter presenter;

    private BannerErrorCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new BannerErrorCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onBannerError((Throwable) object);
    }
}
