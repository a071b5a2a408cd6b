/*
 * Forwards a list item click to CreateInspectInvitationActivity.onStoreItemClick with all four
 * AdapterView arguments unchanged. The activity decides what the position means, and create
 * returns a new listener for each activity.
 */
package com.elvolio.agent.message;

import android.view.View;
import android.widget.AdapterView;

final class CreateInspectInvitationItemListener implements AdapterView.OnItemClickListener {

    private final CreateInspectInvitationActivity activity;

    private CreateInspectInvitationItemListener(CreateInspectInvitationActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(CreateInspectInvitationActivity activity) {
        return new CreateInspectInvitationItemListener(activity);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onStoreItemClick(parent, view, position, id);
    }
}
