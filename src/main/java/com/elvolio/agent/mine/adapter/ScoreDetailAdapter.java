/*
 * Lists score details, each row bound by a ScoreDetailViewHolder.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.ScoreDetail;

public class ScoreDetailAdapter extends RecyclerArrayAdapter<ScoreDetail> {

    public ScoreDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one holder type.
        return new ScoreDetailViewHolder(parent);
    }
}
