package com.elvolio.agent.mine;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Item clicks go to onContactClick together with the list captured when the listener was made.
 */
final class CustomerOrAgentItemClickListener implements AdapterView.OnItemClickListener {
    private final CustomerOrAgentActivity arg$1;
    private final List arg$2;

    private CustomerOrAgentItemClickListener(CustomerOrAgentActivity customerOrAgentActivity, List list) {
        this.arg$1 = customerOrAgentActivity;
        this.arg$2 = list;
    }

    /**
     * Stores the list reference as given, so later changes to that same list are seen when an item
     * is clicked.
     */
    public static AdapterView.OnItemClickListener lambdaFactory$(CustomerOrAgentActivity customerOrAgentActivity, List list) {
        return new CustomerOrAgentItemClickListener(customerOrAgentActivity, list);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.arg$1.onContactClick(this.arg$2, adapterView, view, i, j);
    }
}
