/*
 * Error callback for InvitationReplyPresenter.submitReply; it routes the failure to that
 * presenter's onError.
 */
package com.elvolio.agent.message.presenter;

final class InvitationReplyErrorAction implements rx.functions.Action1 {

    private final InvitationReplyPresenter presenter;

    private InvitationReplyErrorAction(InvitationReplyPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(InvitationReplyPresenter presenter) {
        return new InvitationReplyErrorAction(presenter);
    }

    @Override
    public void call(Object message) {
        // The object is the stream's Throwable despite the parameter name, so the cast holds.
        presenter.onError((Throwable) message);
    }
}
