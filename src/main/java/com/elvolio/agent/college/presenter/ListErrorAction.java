/*
 * Rx error callback for CollegeDataPresenter's list request: call casts the argument to Throwable
 * and forwards it to handleListError.
 */
package com.elvolio.agent.college.presenter;

import rx.functions.Action1;

final class ListErrorAction implements Action1 {

    private final CollegeDataPresenter presenter;

    private ListErrorAction(CollegeDataPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollegeDataPresenter presenter) {
        return new ListErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.handleListError((Throwable) error);
    }
}
