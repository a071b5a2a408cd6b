/*
 * Error handler for TaskListPresenter.loadTaskList that casts the emitted value to Throwable and
 * passes it to onLoadError, which hands it to the shared handleError.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class TaskListErrorCallback implements Action1 {
    private final TaskListPresenter presenter;

    private TaskListErrorCallback(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TaskListPresenter presenter) {
        return new TaskListErrorCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onLoadError((Throwable) object);
    }
}
