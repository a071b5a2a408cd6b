package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and hands it to MessagePresenter.onInvitationError.
 */
final class MessageInvitationErrorAction implements c.c.b_2 {

    private final MessagePresenter presenter;

    private MessageInvitationErrorAction(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(MessagePresenter presenter) {
        return new MessageInvitationErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onInvitationError((Throwable) throwable);
    }
}
