/*
 * Error callback for MessagePresenter.submitInvitation; it forwards the failure to
 * onInvitationError.
 */
package com.elvolio.agent.message.presenter;

final class MessageInvitationErrorAction implements rx.functions.Action1 {

    private final MessagePresenter presenter;

    private MessageInvitationErrorAction(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MessagePresenter presenter) {
        return new MessageInvitationErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // As the onError action it receives the stream's Throwable, so this cast holds.
        presenter.onInvitationError((Throwable) throwable);
    }
}
