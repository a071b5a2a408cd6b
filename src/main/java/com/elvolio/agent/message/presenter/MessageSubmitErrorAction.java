/*
 * Error callback for MessageSubmitPresenter.submit; it hands the failure to that presenter's
 * onError.
 */
package com.elvolio.agent.message.presenter;

final class MessageSubmitErrorAction implements rx.functions.Action1 {

    private final MessageSubmitPresenter presenter;

    private MessageSubmitErrorAction(MessageSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MessageSubmitPresenter presenter) {
        return new MessageSubmitErrorAction(presenter);
    }

    @Override
    public void call(Object message) {
        // The object is the stream's Throwable despite its name, so the cast holds.
        presenter.onError((Throwable) message);
    }
}
