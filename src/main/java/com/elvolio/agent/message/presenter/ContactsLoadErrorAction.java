package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and hands it to MessagePresenter.onContactsError.
 */
final class ContactsLoadErrorAction implements c.c.b_2 {

    private final MessagePresenter presenter;

    private ContactsLoadErrorAction(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(MessagePresenter presenter) {
        return new ContactsLoadErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onContactsError((Throwable) o);
    }
}
