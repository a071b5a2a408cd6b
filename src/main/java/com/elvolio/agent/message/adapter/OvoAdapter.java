/*
 * Recycler adapter for Activity items whose rows are all OvoViewHolder instances; it only creates
 * holders and leaves data handling to the library adapter.
 */
package com.elvolio.agent.message.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Activity;

public class OvoAdapter extends RecyclerArrayAdapter<Activity> {

    public OvoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OvoViewHolder(parent);
    }
}
