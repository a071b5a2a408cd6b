/*
 * Recycler adapter for News items, creating a NewsViewHolder for every row, whatever the view
 * type.
 */
package com.elvolio.agent.brand.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.News;

public class NewsAdapter extends RecyclerArrayAdapter<News> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent);
    }
}
