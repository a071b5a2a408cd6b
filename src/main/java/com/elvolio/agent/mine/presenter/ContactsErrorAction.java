package com.elvolio.agent.mine.presenter;

import c.c.b_2;

final class ContactsErrorAction implements b_2 {
    private final ContactsPresenter presenter;

    private ContactsErrorAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ContactsPresenter presenter) {
        return new ContactsErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The presenter shows this error and then sends the view an empty list.
        presenter.onContactsError((Throwable) throwable);
    }
}
