package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards a search result to HomePresenter2 and holds the presenter strongly.
 */
final class SearchResultCallback implements Action1 {
    private final HomePresenter2 presenter;

    private SearchResultCallback(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter2 presenter) {
        return new SearchResultCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast, so any type or null reaches the presenter.
        presenter.onSearchResult(p1);
    }
}
