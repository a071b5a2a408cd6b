package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * message holds the third argument given to addFriend. In call, this.message tells it apart from
 * the parameter of the same name.
 */
final class FriendAddSuccessAction implements c.c.b_2 {

    private final FriendSearchPresenter presenter;
    private final String message;

    private FriendAddSuccessAction(FriendSearchPresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    public static c.c.b_2 create(FriendSearchPresenter presenter, String message) {
        return new FriendAddSuccessAction(presenter, message);
    }

    @Override
    public void call(Object message) {
        presenter.handleAddFriend(this.message, (BaseBean) message);
    }
}
