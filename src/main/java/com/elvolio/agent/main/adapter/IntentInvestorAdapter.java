/*
 * Client list adapter with a single row layout: every position gets an IntentInvestorViewHolder,
 * which binds the client and its accept button.
 */
package com.elvolio.agent.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Client;

public class IntentInvestorAdapter extends RecyclerArrayAdapter<Client> {

    public IntentInvestorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntentInvestorViewHolder(parent);
    }
}
