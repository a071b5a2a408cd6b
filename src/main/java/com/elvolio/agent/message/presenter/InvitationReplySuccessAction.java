package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Casts the response to BaseBean and hands it to InvitationReplyPresenter.handleReply.
 */
final class InvitationReplySuccessAction implements c.c.b_2 {

    private final InvitationReplyPresenter presenter;

    private InvitationReplySuccessAction(InvitationReplyPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(InvitationReplyPresenter presenter) {
        return new InvitationReplySuccessAction(presenter);
    }

    @Override
    public void call(Object message) {
        presenter.handleReply((BaseBean) message);
    }
}
