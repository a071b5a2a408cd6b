/*
 * Rx error callback for CollegeHomePresenter: call casts its untyped argument to Throwable and
 * forwards it to the package-private handleHomeError.
 */
package com.elvolio.agent.college.presenter;

import rx.functions.Action1;

final class HomeErrorAction implements Action1 {

    private final CollegeHomePresenter presenter;

    private HomeErrorAction(CollegeHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollegeHomePresenter presenter) {
        return new HomeErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.handleHomeError((Throwable) error);
    }
}
