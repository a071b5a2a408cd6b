/*
 * Adapts an RxJava Action1 so a successful client-search response reaches
 * HomeDetailPresenter.onSearchResultLoaded.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;


/**
 * Forwards a successful result to HomeDetailPresenter.onSearchResultLoaded and holds the presenter
 * strongly.
 */
final class ClientSuccessCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private ClientSuccessCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new ClientSuccessCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // A value that is not a BaseBean throws ClassCastException here, before the presenter
        // method runs.
        presenter.onSearchResultLoaded((BaseBean)p1);
    }
}
