/*
 * Error handler for one TaskListPresenter.loadTaskPage call that keeps the requested page, so
 * onTaskPageError can still pass that page to the view's showCount after handling the Throwable.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class TaskPageErrorCallback implements Action1 {
    private final TaskListPresenter presenter;
    private final int page;

    private TaskPageErrorCallback(TaskListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static Action1 create(TaskListPresenter presenter, int page) {
        return new TaskPageErrorCallback(presenter, page);
    }

    @Override
    public void call(Object object) {
        presenter.onTaskPageError(page, (Throwable) object);
    }
}
