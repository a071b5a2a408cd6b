/*
 * Error callback for FriendSearchPresenter.searchFriend; it routes the failure to onSearchError.
 */
package com.elvolio.agent.message.presenter;

final class FriendSearchErrorAction implements rx.functions.Action1 {

    private final FriendSearchPresenter presenter;

    private FriendSearchErrorAction(FriendSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(FriendSearchPresenter presenter) {
        return new FriendSearchErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Subscribed as onError, so the object is the stream's Throwable and the cast holds.
        presenter.onSearchError((Throwable) throwable);
    }
}
