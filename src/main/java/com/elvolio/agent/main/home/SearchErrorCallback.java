package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards a search failure to HomeDetailPresenter and holds the presenter strongly.
 */
final class SearchErrorCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private SearchErrorCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new SearchErrorCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload must be a Throwable or null, or this cast throws.
        presenter.onSearchError((Throwable)p1);
    }
}
