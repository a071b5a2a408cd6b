/*
 * Rx error callback for CollegeSearchPresenter: call casts its untyped argument to Throwable and
 * forwards it to the package-private handleSearchError.
 */
package com.elvolio.agent.college.presenter;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {

    private final CollegeSearchPresenter presenter;

    private SearchErrorAction(CollegeSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollegeSearchPresenter presenter) {
        return new SearchErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.handleSearchError((Throwable) error);
    }
}
