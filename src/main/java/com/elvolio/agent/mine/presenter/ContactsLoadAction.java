package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class ContactsLoadAction implements Action1 {
    private final ContactsPresenter presenter;

    private ContactsLoadAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactsPresenter presenter) {
        return new ContactsLoadAction(presenter);
    }

    @Override
    public void call(Object baseBean) {
        // Raw cast. The message inside is expected to be a list of ContactGroup groups.
        presenter.onContactsLoaded((BaseBean) baseBean);
    }
}
