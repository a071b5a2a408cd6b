/*
 * Success callback for searchFriend; it forwards each emitted response to handleSearch.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class FriendSearchSuccessAction implements rx.functions.Action1 {

    private final FriendSearchPresenter presenter;

    private FriendSearchSuccessAction(FriendSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(FriendSearchPresenter presenter) {
        return new FriendSearchSuccessAction(presenter);
    }

    @Override
    public void call(Object message) {
        // handleSearch then calls showNoResult, onNewFriend or onNewFriends, depending on the size
        // of the list.
        presenter.handleSearch((BaseBean) message);
    }
}
