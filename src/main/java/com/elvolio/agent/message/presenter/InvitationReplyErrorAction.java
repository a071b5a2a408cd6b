package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and hands it to InvitationReplyPresenter.onError.
 */
final class InvitationReplyErrorAction implements c.c.b_2 {

    private final InvitationReplyPresenter presenter;

    private InvitationReplyErrorAction(InvitationReplyPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(InvitationReplyPresenter presenter) {
        return new InvitationReplyErrorAction(presenter);
    }

    @Override
    public void call(Object message) {
        presenter.onError((Throwable) message);
    }
}
