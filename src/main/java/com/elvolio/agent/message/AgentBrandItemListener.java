package com.elvolio.agent.message;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Forwards an adapter position to AgentBrandActivity.onItemClick. It holds a strong reference to
 * the activity.
 */
final class AgentBrandItemListener implements RecyclerArrayAdapter.c_2 {

    private final AgentBrandActivity activity;

    private AgentBrandItemListener(AgentBrandActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.c_2 create(AgentBrandActivity activity) {
        return new AgentBrandItemListener(activity);
    }

    @Override
    public void a(int position) {
        activity.onItemClick(position);
    }
}
