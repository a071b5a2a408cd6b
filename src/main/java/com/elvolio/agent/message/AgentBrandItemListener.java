/*
 * Adapts a RecyclerArrayAdapter item click for AgentBrandActivity by passing the clicked position
 * to the activity's onItemClick. Each call to create builds a new listener bound to the given
 * activity.
 */
package com.elvolio.agent.message;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class AgentBrandItemListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final AgentBrandActivity activity;

    private AgentBrandItemListener(AgentBrandActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(AgentBrandActivity activity) {
        return new AgentBrandItemListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.onItemClick(position);
    }
}
