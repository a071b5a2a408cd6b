/*
 * Adapter for a Poster list built on RecyclerArrayAdapter, which holds the items; each row is
 * created as a PosterViewHolder.
 */
package com.elvolio.agent.exhibition.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Poster;

/**
 * 描述：海报列表适配器
 */

public class PosterAdapter extends RecyclerArrayAdapter<Poster>{

    public PosterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same holder class.
        return new PosterViewHolder(viewGroup);
    }

}
