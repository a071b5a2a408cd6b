/*
 * Success handler for TaskListPresenter.loadTaskList that casts the emitted response to BaseBean
 * and passes it to showTaskList, which shows its list with the CATEGORIES popup type.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class TaskListSuccessCallback implements Action1 {
    private final TaskListPresenter presenter;

    private TaskListSuccessCallback(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TaskListPresenter presenter) {
        return new TaskListSuccessCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.showTaskList((BaseBean) object);
    }
}
