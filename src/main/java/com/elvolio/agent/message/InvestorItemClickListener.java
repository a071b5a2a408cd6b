/*
 * Forwards a list-view item click to InvestorActivity.onContactItemClick, together with the
 * contacts list captured when the listener was created.
 */
package com.elvolio.agent.message;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class InvestorItemClickListener implements AdapterView.OnItemClickListener {

    private final InvestorActivity activity;

    /**
     * This is the same list object passed to create, so any later change the caller makes to that
     * list is seen on the next click.
     */
    private final List contacts;

    private InvestorItemClickListener(InvestorActivity activity, List contacts) {
        this.activity = activity;

        this.contacts = contacts;
    }

    public static AdapterView.OnItemClickListener create(InvestorActivity activity, List contacts) {
        return new InvestorItemClickListener(activity, contacts);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onContactItemClick(contacts, parent, view, position, id);
    }
}
