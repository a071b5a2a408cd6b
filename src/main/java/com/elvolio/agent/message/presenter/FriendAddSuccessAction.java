/*
 * Success callback for addFriend; it carries a text that is fixed when the request is made.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class FriendAddSuccessAction implements rx.functions.Action1 {

    private final FriendSearchPresenter presenter;
    /**
     * addFriend passes its third argument here, and this text, not the server response, is what
     * the view shows.
     */
    private final String message;

    private FriendAddSuccessAction(FriendSearchPresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    public static rx.functions.Action1 create(FriendSearchPresenter presenter, String message) {
        return new FriendAddSuccessAction(presenter, message);
    }

    @Override
    public void call(Object message) {
        // The parameter shadows the field, so this.message is the captured text and message is the
        // emitted BaseBean.
        presenter.handleAddFriend(this.message, (BaseBean) message);
    }
}
