package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and hands it to ContactsPresenter.onError.
 */
final class ContactsErrorAction implements c.c.b_2 {

    private final ContactsPresenter presenter;

    private ContactsErrorAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(ContactsPresenter presenter) {
        return new ContactsErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onError((Throwable) o);
    }
}
