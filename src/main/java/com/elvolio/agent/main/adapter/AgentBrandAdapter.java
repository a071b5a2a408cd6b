/*
 * Brand list adapter with a single row layout: every position, whatever view type it reports, gets
 * a new AgentBrandViewHolder, and that holder does all the binding.
 */
package com.elvolio.agent.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Brand;

public class AgentBrandAdapter extends RecyclerArrayAdapter<Brand> {

    public AgentBrandAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AgentBrandViewHolder(parent);
    }
}
