/*
 * Bridges a ContactsPresenter event subscription to onUpdateMsgUi, which ignores the value and
 * reloads contacts.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;


final class MsgDataCallback implements Action1 {
    private final ContactsPresenter presenter;

    private MsgDataCallback(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactsPresenter presenter) {
        return new MsgDataCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // Forwards the payload uncast; any type, including null, is accepted here.
        presenter.onUpdateMsgUi(p1);
    }
}
