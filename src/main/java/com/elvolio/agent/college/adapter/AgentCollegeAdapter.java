/*
 * Chooses a row layout for each AgentCollege from its recycle type. The recycle type becomes the
 * view type, and OnCreateViewHolder turns a view type of 1 into a grid holder.
 */
package com.elvolio.agent.college.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.AgentCollege;

public class AgentCollegeAdapter extends RecyclerArrayAdapter<AgentCollege> {

    public AgentCollegeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // Any other recycle type, including 0 or negative values, falls to the else branch and
        // gets the list holder.
        return getItem(position).getRecycleType();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // recycle type 1 shows the courses as a grid
        if (viewType == 1) {
            return new AgentCollegeGridViewHolder(parent);
        } else {
            return new AgentCollegeListViewHolder(parent);
        }
    }
}
