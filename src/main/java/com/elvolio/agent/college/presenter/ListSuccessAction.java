/*
 * Rx success callback for CollegeDataPresenter's list request: call casts each emitted value to
 * BaseBean and passes it to the package-private showList.
 */
package com.elvolio.agent.college.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class ListSuccessAction implements Action1 {

    private final CollegeDataPresenter presenter;

    private ListSuccessAction(CollegeDataPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollegeDataPresenter presenter) {
        return new ListSuccessAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.showList((BaseBean) value);
    }
}
