package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Casts the response to BaseBean and hands it to ContactsPresenter.handleContacts.
 */
final class ContactsSuccessAction implements c.c.b_2 {

    private final ContactsPresenter presenter;

    private ContactsSuccessAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(ContactsPresenter presenter) {
        return new ContactsSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleContacts((BaseBean) o);
    }
}
