/*
 * Relays a SmartRefreshLayout pull-to-refresh event to ContactsActivity.refresh, handing over the
 * RefreshLayout that fired it. Each call to create returns a new listener bound to the given
 * activity.
 */
package com.elvolio.agent.message;

final class ContactsRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    private final ContactsActivity activity;

    private ContactsRefreshListener(ContactsActivity activity) {
        this.activity = activity;
    }

    public static com.scwang.smartrefresh.layout.listener.OnRefreshListener create(ContactsActivity activity) {
        return new ContactsRefreshListener(activity);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        activity.refresh(refreshLayout);
    }
}
