package com.elvolio.agent.mine.presenter;

import c.c.b_2;
import com.elvolio.agent.pojo.BaseBean;

final class ContactsLoadAction implements b_2 {
    private final ContactsPresenter presenter;

    private ContactsLoadAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ContactsPresenter presenter) {
        return new ContactsLoadAction(presenter);
    }

    @Override
    public void call(Object baseBean) {
        // Raw cast. The message inside is expected to be a list of Contacts2 groups.
        presenter.onContactsLoaded((BaseBean) baseBean);
    }
}
