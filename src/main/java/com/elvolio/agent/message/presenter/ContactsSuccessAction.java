/*
 * Success callback for ContactsPresenter.fetchContacts; it passes each emitted response to
 * handleContacts.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class ContactsSuccessAction implements rx.functions.Action1 {

    private final ContactsPresenter presenter;

    private ContactsSuccessAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ContactsPresenter presenter) {
        return new ContactsSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        // The item must be a BaseBean; any other type throws ClassCastException here.
        presenter.handleContacts((BaseBean) o);
    }
}
