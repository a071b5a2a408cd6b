/*
 * Lists Column items with a single view type. Each position gets a ColumnViewHolder, and item
 * storage, lookup and change notification come from RecyclerArrayAdapter.
 */
package com.elvolio.agent.college.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Column;

public class ColumnAdapter extends RecyclerArrayAdapter<Column> {

    public ColumnAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnViewHolder(parent);
    }
}
