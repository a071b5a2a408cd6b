/*
 * Success callback for submitReply; it passes each emitted response to
 * InvitationReplyPresenter.handleReply.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class InvitationReplySuccessAction implements rx.functions.Action1 {

    private final InvitationReplyPresenter presenter;

    private InvitationReplySuccessAction(InvitationReplyPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(InvitationReplyPresenter presenter) {
        return new InvitationReplySuccessAction(presenter);
    }

    @Override
    public void call(Object message) {
        // handleReply reads an Invitation from the bean, so the item must be a BaseBean that wraps
        // one.
        presenter.handleReply((BaseBean) message);
    }
}
