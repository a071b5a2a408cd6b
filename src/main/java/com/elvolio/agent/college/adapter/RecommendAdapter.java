package com.elvolio.agent.college.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.CollegeRecommend;

/**
 * Lists CollegeRecommend items with a single view type. Every position is rendered by a
 * RecommendViewHolder, and item handling comes from RecyclerArrayAdapter.
 */
public class RecommendAdapter extends RecyclerArrayAdapter<CollegeRecommend> {

    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(parent);
    }
}
