/*
 * Holds the investment activity list and picks a holder for each row by its type. Rows typed
 * processing or future get FutureViewHolder; every other type, null included, gets PastViewHolder.
 */
package com.elvolio.agent.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Activity;

public class OvoInvestmentAdapter extends RecyclerArrayAdapter<Activity> {
    public OvoInvestmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        String type = mObjects.get(position).getType();
        // The values 1 and 2 must match the check in OnCreateViewHolder.
        return "processing".equals(type) || "future".equals(type) ? 1 : 2;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return new FutureViewHolder(parent);
        else return new PastViewHolder(parent);
    }
}
