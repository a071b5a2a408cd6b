/*
 * Recycler adapter for CommitBrand entries, creating a CommitLogViewHolder for every row, whatever
 * the view type.
 */
package com.elvolio.agent.brand.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.CommitBrand;

public class CommitLogAdapter extends RecyclerArrayAdapter<CommitBrand> {

    public CommitLogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommitLogViewHolder(parent);
    }

}
