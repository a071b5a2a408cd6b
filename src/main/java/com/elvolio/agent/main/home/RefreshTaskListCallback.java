/*
 * Action1 registered by TaskListPresenter under "refresh_task_list" whose emitted values trigger
 * onRefreshTaskList, which ignores the value and asks the view to refresh.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class RefreshTaskListCallback implements Action1 {
    private final TaskListPresenter presenter;

    private RefreshTaskListCallback(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TaskListPresenter presenter) {
        return new RefreshTaskListCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onRefreshTaskList(object);
    }
}
