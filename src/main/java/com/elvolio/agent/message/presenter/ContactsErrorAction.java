/*
 * RxJava error callback for ContactsPresenter's contact fetch; it hands the failure to the
 * presenter's onError.
 */
package com.elvolio.agent.message.presenter;

final class ContactsErrorAction implements rx.functions.Action1 {

    private final ContactsPresenter presenter;

    private ContactsErrorAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ContactsPresenter presenter) {
        return new ContactsErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        // This action is the onError argument of subscribe, so the item it receives is the
        // stream's Throwable and the cast holds.
        presenter.onError((Throwable) o);
    }
}
