/*
 * Recycler adapter for Brand rows in the channel list, building a ChannelBrandViewHolder for every
 * row, whatever the view type.
 */
package com.elvolio.agent.brand.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Brand;

public class ChannelBrandAdapter extends RecyclerArrayAdapter<Brand> {

    public ChannelBrandAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelBrandViewHolder(parent);
    }
}
