/*
 * Error callback for the contact fetch in MessagePresenter.loadContacts; it forwards the failure
 * to onContactsError.
 */
package com.elvolio.agent.message.presenter;

final class ContactsLoadErrorAction implements rx.functions.Action1 {

    private final MessagePresenter presenter;

    private ContactsLoadErrorAction(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MessagePresenter presenter) {
        return new ContactsLoadErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        // Subscribed as the onError action, so the object received is the stream's Throwable.
        presenter.onContactsError((Throwable) o);
    }
}
