/*
 * Turns a view click into onBackClick on the activity passed to create, along with the clicked
 * view.
 */
package com.elvolio.agent.mine;

import android.view.View;


final class CustomerOrAgentClickListener implements View.OnClickListener {
    private final CustomerOrAgentActivity activity;

    private CustomerOrAgentClickListener(CustomerOrAgentActivity customerOrAgentActivity) {
        this.activity = customerOrAgentActivity;
    }

    public static View.OnClickListener create(CustomerOrAgentActivity customerOrAgentActivity) {
        // Each call makes a new listener; a null activity throws only once a click arrives.
        return new CustomerOrAgentClickListener(customerOrAgentActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
