/*
 * Success callback for GroupListPresenter.loadMessages; it forwards each emitted response to
 * handleMessages.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class GroupListSuccessAction implements rx.functions.Action1 {

    private final GroupListPresenter presenter;

    private GroupListSuccessAction(GroupListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(GroupListPresenter presenter) {
        return new GroupListSuccessAction(presenter);
    }

    @Override
    public void call(Object message) {
        // The item must be a BaseBean whose message is a List, or a cast fails.
        presenter.handleMessages((BaseBean) message);
    }
}
