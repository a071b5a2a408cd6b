/*
 * Forwards a list-view item click to ContactsActivity. It passes along the contacts list captured
 * at creation, so the activity can match the clicked position against that list.
 */
package com.elvolio.agent.message;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class ContactsItemClickListener implements AdapterView.OnItemClickListener {

    private final ContactsActivity activity;

    /**
     * Holds the same list object the caller gave to create, so the activity receives it on every
     * click.
     */
    private final List contacts;

    private ContactsItemClickListener(ContactsActivity activity, List contacts) {
        this.activity = activity;

        this.contacts = contacts;
    }

    public static AdapterView.OnItemClickListener create(ContactsActivity activity, List contacts) {
        return new ContactsItemClickListener(activity, contacts);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onItemClick(contacts, parent, view, position, id);
    }
}
