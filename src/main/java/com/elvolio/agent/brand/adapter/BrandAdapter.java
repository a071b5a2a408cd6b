/*
 * Recycler adapter for Brand rows: RecyclerArrayAdapter holds the items, and each row, whatever
 * its view type, is built by a BrandViewHolder.
 */
package com.elvolio.agent.brand.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Brand;

public class BrandAdapter extends RecyclerArrayAdapter<Brand> {

    public BrandAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandViewHolder(parent);
    }
}
