/*
 * Error callback for FriendSearchPresenter.addFriend; it routes the failure to onAddError.
 */
package com.elvolio.agent.message.presenter;

final class FriendAddErrorAction implements rx.functions.Action1 {

    private final FriendSearchPresenter presenter;

    private FriendAddErrorAction(FriendSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(FriendSearchPresenter presenter) {
        return new FriendAddErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Used as the onError action, so the received object is the stream's Throwable.
        presenter.onAddError((Throwable) throwable);
    }
}
