package com.elvolio.agent.main.home;

import c.c.Action1;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards the "update_msg_fragment_data" payload to ContactsPresenter and holds the presenter
 * strongly.
 */
final class MsgDataCallback implements Action1 {
    private final ContactsPresenter presenter;

    private MsgDataCallback(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactsPresenter presenter) {
        return new MsgDataCallback(presenter);
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object p1) {
        // The payload is passed through uncast; any cast happens in the presenter.
        presenter.onUpdateMsgUi(p1);
    }
}
