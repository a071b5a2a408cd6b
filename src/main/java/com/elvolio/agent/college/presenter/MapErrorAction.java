/*
 * Rx error callback for CollegeDataPresenter's map request: call casts the argument to Throwable
 * and forwards it to handleMapError.
 */
package com.elvolio.agent.college.presenter;

import rx.functions.Action1;

final class MapErrorAction implements Action1 {

    private final CollegeDataPresenter presenter;

    private MapErrorAction(CollegeDataPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollegeDataPresenter presenter) {
        return new MapErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.handleMapError((Throwable) error);
    }
}
