package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and hands it to FriendSearchPresenter.onAddError.
 */
final class FriendAddErrorAction implements c.c.b_2 {

    private final FriendSearchPresenter presenter;

    private FriendAddErrorAction(FriendSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(FriendSearchPresenter presenter) {
        return new FriendAddErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onAddError((Throwable) throwable);
    }
}
