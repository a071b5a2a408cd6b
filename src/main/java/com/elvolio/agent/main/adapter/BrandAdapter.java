/*
 * Brand list adapter whose view type is each brand's recommend type. Type 0 gets a data-bound
 * BrandViewHolder that receives the adapter's style, and any other value gets the static
 * DefaultBrandViewHolder.
 */
package com.elvolio.agent.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Brand;

public class BrandAdapter extends RecyclerArrayAdapter<Brand> {


    /**
     * Passed to each BrandViewHolder when it is created; it stays 0 when the one-argument
     * constructor is used.
     */
    private int style;

    public BrandAdapter(Context context) {
        super(context);
    }

    public BrandAdapter(Context context, int style) {
        super(context);
        this.style = style;
    }

    @Override
    public int getViewType(int position) {
        return getAllData().get(position).getRecommendType();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BrandViewHolder(parent, style);
        } else {
            return new DefaultBrandViewHolder(parent);
        }
    }
}
