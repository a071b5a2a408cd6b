/*
 * Success callback for sendMessage; it carries two values captured when the request is made.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class MessageSendSuccessAction implements rx.functions.Action1 {

    private final MessagePresenter presenter;
    /**
     * sendMessage stores toAgent here and shop in third, and both go to handleSend in that order.
     */
    private final String first;
    private final String third;

    private MessageSendSuccessAction(MessagePresenter presenter, String first, String third) {
        this.presenter = presenter;
        this.first = first;
        this.third = third;
    }

    public static rx.functions.Action1 create(MessagePresenter presenter, String first, String third) {
        return new MessageSendSuccessAction(presenter, first, third);
    }

    @Override
    public void call(Object message) {
        // The emitted BaseBean is passed after the two captured values.
        presenter.handleSend(first, third, (BaseBean) message);
    }
}
