/*
 * Rx success callback for CollegeDataPresenter's map request: call casts each emitted value to
 * BaseBean and passes it to the package-private showMap.
 */
package com.elvolio.agent.college.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class MapSuccessAction implements Action1 {

    private final CollegeDataPresenter presenter;

    private MapSuccessAction(CollegeDataPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollegeDataPresenter presenter) {
        return new MapSuccessAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.showMap((BaseBean) value);
    }
}
