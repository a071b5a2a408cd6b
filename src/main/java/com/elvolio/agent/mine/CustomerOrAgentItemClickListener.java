/*
 * Turns a list item click into onContactClick on the activity, passing the list captured at
 * creation plus the adapter view, row view, position and row id.
 */
package com.elvolio.agent.mine;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class CustomerOrAgentItemClickListener implements AdapterView.OnItemClickListener {
    private final CustomerOrAgentActivity activity;
    /**
     * Only the reference is kept, so later changes to this list are visible to clicks.
     */
    private final List list;

    private CustomerOrAgentItemClickListener(CustomerOrAgentActivity customerOrAgentActivity, List list) {
        this.activity = customerOrAgentActivity;
        this.list = list;
    }

    public static AdapterView.OnItemClickListener create(CustomerOrAgentActivity customerOrAgentActivity, List list) {
        return new CustomerOrAgentItemClickListener(customerOrAgentActivity, list);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.activity.onContactClick(this.list, adapterView, view, i, j);
    }
}
