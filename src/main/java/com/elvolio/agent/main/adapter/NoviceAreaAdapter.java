/*
 * Adapter for NoviceArea items with a single row layout: every position gets a
 * NoviceAreaViewHolder, which shows the item's image.
 */
package com.elvolio.agent.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.NoviceArea;

public class NoviceAreaAdapter extends RecyclerArrayAdapter<NoviceArea> {

    public NoviceAreaAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoviceAreaViewHolder(parent);
    }
}
