/*
 * Error action for the contact-list request; the Throwable ends in
 * ContactsPresenter.onContactsError, which defers to handleError.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;


final class ContactsErrorCallback implements Action1 {
    private final ContactsPresenter presenter;

    private ContactsErrorCallback(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactsPresenter presenter) {
        return new ContactsErrorCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // RxJava passes a Throwable to an error action, so this cast holds.
        presenter.onContactsError((Throwable) p1);
    }
}
