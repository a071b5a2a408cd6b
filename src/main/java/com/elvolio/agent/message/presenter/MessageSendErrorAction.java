/*
 * Error callback for MessagePresenter.sendMessage; it forwards the failure to onSendError.
 */
package com.elvolio.agent.message.presenter;

final class MessageSendErrorAction implements rx.functions.Action1 {

    private final MessagePresenter presenter;

    private MessageSendErrorAction(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MessagePresenter presenter) {
        return new MessageSendErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Used as the onError action, so the received object is the stream's Throwable.
        presenter.onSendError((Throwable) throwable);
    }
}
