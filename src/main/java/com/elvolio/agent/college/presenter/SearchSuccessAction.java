/*
 * Rx success callback for CollegeSearchPresenter: call casts each emitted value to BaseBean and
 * passes it to the package-private showSearchResults method.
 */
package com.elvolio.agent.college.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class SearchSuccessAction implements Action1 {

    private final CollegeSearchPresenter presenter;

    private SearchSuccessAction(CollegeSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollegeSearchPresenter presenter) {
        return new SearchSuccessAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.showSearchResults((BaseBean) value);
    }
}
