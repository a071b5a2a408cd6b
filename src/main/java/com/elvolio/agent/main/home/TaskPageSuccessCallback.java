/*
 * Success handler for one loadTaskPage call, built with the requested page, that casts the
 * response to BaseBean and passes both to showTaskPage so the view gets the client list with its
 * page number.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class TaskPageSuccessCallback implements Action1 {
    private final TaskListPresenter presenter;
    private final int page;

    private TaskPageSuccessCallback(TaskListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static Action1 create(TaskListPresenter presenter, int page) {
        return new TaskPageSuccessCallback(presenter, page);
    }

    @Override
    public void call(Object object) {
        presenter.showTaskPage(page, (BaseBean) object);
    }
}
