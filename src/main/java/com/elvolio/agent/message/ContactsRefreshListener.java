package com.elvolio.agent.message;

/**
 * Forwards the refresh layout to ContactsActivity.refresh. It holds a strong reference to the
 * activity.
 */
final class ContactsRefreshListener implements com.scwang.smartrefresh.layout.c.c_2 {

    private final ContactsActivity activity;

    private ContactsRefreshListener(ContactsActivity activity) {
        this.activity = activity;
    }

    public static com.scwang.smartrefresh.layout.c.c_2 create(ContactsActivity activity) {
        return new ContactsRefreshListener(activity);
    }

    @Override
    public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        activity.refresh(refreshLayout);
    }
}
