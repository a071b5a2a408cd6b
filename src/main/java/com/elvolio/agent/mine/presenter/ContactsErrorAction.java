/*
 * Error callback for loadContacts that casts the failure to Throwable and passes it to
 * onContactsError, which reports it and gives the view an empty list.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class ContactsErrorAction implements Action1 {
    private final ContactsPresenter presenter;

    private ContactsErrorAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactsPresenter presenter) {
        return new ContactsErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onContactsError((Throwable) throwable);
    }
}
