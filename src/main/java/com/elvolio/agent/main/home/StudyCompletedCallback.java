/*
 * Action1 registered under "complete_study_of_brand" whose emitted values reach
 * HomePresenter.onStudyCompleted, which discards the value and reloads home info from page 1.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class StudyCompletedCallback implements Action1 {
    private final HomePresenter presenter;

    private StudyCompletedCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new StudyCompletedCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onStudyCompleted(object);
    }
}
