/*
 * Error callback for GroupListPresenter.loadMessages; it hands the failure to onError.
 */
package com.elvolio.agent.message.presenter;

final class GroupListErrorAction implements rx.functions.Action1 {

    private final GroupListPresenter presenter;

    private GroupListErrorAction(GroupListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(GroupListPresenter presenter) {
        return new GroupListErrorAction(presenter);
    }

    @Override
    public void call(Object message) {
        // The parameter is named message, but it is the Throwable given to onError, so the cast
        // holds.
        presenter.onError((Throwable) message);
    }
}
