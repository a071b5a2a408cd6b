package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards a search result to HomeDetailPresenter and holds the presenter strongly.
 */
final class SearchResultCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private SearchResultCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new SearchResultCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast, so any type or null reaches the presenter.
        presenter.onSearchResult(p1);
    }
}
