package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and hands it to GroupListPresenter.onError.
 */
final class GroupListErrorAction implements c.c.b_2 {

    private final GroupListPresenter presenter;

    private GroupListErrorAction(GroupListPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(GroupListPresenter presenter) {
        return new GroupListErrorAction(presenter);
    }

    @Override
    public void call(Object message) {
        presenter.onError((Throwable) message);
    }
}
