/*
 * Success callback for MessageSubmitPresenter.submit; it forwards each emitted response to
 * handleResponse.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class MessageSubmitSuccessAction implements rx.functions.Action1 {

    private final MessageSubmitPresenter presenter;

    private MessageSubmitSuccessAction(MessageSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MessageSubmitPresenter presenter) {
        return new MessageSubmitSuccessAction(presenter);
    }

    @Override
    public void call(Object message) {
        // The item must be a BaseBean whose message is a List, or a cast throws.
        presenter.handleResponse((BaseBean) message);
    }
}
