/*
 * Success callback for MessagePresenter.submitInvitation; it hands each response to
 * handleInvitation.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class MessageInvitationSuccessAction implements rx.functions.Action1 {

    private final MessagePresenter presenter;

    private MessageInvitationSuccessAction(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MessagePresenter presenter) {
        return new MessageInvitationSuccessAction(presenter);
    }

    @Override
    public void call(Object message) {
        // handleInvitation expects a BaseBean whose message is an Invitation, or a cast throws.
        presenter.handleInvitation((BaseBean) message);
    }
}
