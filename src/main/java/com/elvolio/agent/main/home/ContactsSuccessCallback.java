/*
 * Success action for the contact-list request. It carries the ContactDatabase chosen in
 * loadContacts so the response is stored in that same user session.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;
import com.elvolio.agent.contacts.ContactDatabase;
import com.elvolio.agent.pojo.BaseBean;


final class ContactsSuccessCallback implements Action1 {
    private final ContactsPresenter presenter;
    private final ContactDatabase database;

    private ContactsSuccessCallback(ContactsPresenter presenter, ContactDatabase database) {
        this.presenter = presenter;
        this.database = database;
    }

    public static Action1 create(ContactsPresenter presenter, ContactDatabase database) {
        return new ContactsSuccessCallback(presenter, database);
    }

    @Override
    public void call(Object p1) {
        // A value that is not a BaseBean throws ClassCastException before the presenter runs or
        // anything is stored.
        presenter.onContactsLoaded(database, (BaseBean) p1);
    }
}
