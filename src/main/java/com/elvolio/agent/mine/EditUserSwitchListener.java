/*
 * Relays each SwitchView state change to onRealnameToggle on the activity given to create, with
 * the switch view and the boolean state it reports.
 */
package com.elvolio.agent.mine;

import android.view.View;

import com.elvolio.agent.widget.SwitchView;


final class EditUserSwitchListener implements SwitchView.OnStateChangeListener {
    private final EditUserActivity activity;

    private EditUserSwitchListener(EditUserActivity editUserActivity) {
        this.activity = editUserActivity;
    }

    /**
     * A new listener per call, each tied to one activity.
     */
    public static SwitchView.OnStateChangeListener create(EditUserActivity editUserActivity) {
        return new EditUserSwitchListener(editUserActivity);
    }

    @Override
    public void onStateChanged(View view, boolean z) {
        this.activity.onRealnameToggle(view, z);
    }
}
