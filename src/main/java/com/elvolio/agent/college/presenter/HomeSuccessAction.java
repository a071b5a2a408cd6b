/*
 * Rx success callback for CollegeHomePresenter: call casts each emitted value to BaseBean and
 * hands it to the package-private showHome method.
 */
package com.elvolio.agent.college.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class HomeSuccessAction implements Action1 {

    private final CollegeHomePresenter presenter;

    private HomeSuccessAction(CollegeHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollegeHomePresenter presenter) {
        return new HomeSuccessAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.showHome((BaseBean) value);
    }
}
