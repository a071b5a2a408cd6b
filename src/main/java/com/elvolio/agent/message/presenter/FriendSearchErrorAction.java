package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and hands it to FriendSearchPresenter.onSearchError.
 */
final class FriendSearchErrorAction implements c.c.b_2 {

    private final FriendSearchPresenter presenter;

    private FriendSearchErrorAction(FriendSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(FriendSearchPresenter presenter) {
        return new FriendSearchErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onSearchError((Throwable) throwable);
    }
}
