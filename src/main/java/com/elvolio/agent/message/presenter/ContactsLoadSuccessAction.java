/*
 * Success callback for MessagePresenter's contact fetch; it carries the contact store that was
 * chosen before the request.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.contacts.ContactDatabase;
import com.elvolio.agent.pojo.BaseBean;

final class ContactsLoadSuccessAction implements rx.functions.Action1 {

    private final MessagePresenter presenter;
    /**
     * The store that loadContacts picked for the current user; handleContacts writes the fetched
     * list into it.
     */
    private final ContactDatabase contactDatabase;

    private ContactsLoadSuccessAction(MessagePresenter presenter, ContactDatabase contactDatabase) {
        this.presenter = presenter;
        this.contactDatabase = contactDatabase;
    }

    public static rx.functions.Action1 create(MessagePresenter presenter, ContactDatabase contactDatabase) {
        return new ContactsLoadSuccessAction(presenter, contactDatabase);
    }

    @Override
    public void call(Object o) {
        // Each emitted item must be a BaseBean whose message holds a Contacts object, or a cast
        // fails here or in handleContacts.
        presenter.handleContacts(contactDatabase, (BaseBean) o);
    }
}
