/*
 * Row holder for a ScoreDetail in item_score_detail. setData forwards to bindScoreDetail, which
 * records the item on the base holder and hands it to the binding.
 */
package com.elvolio.agent.mine.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ScoreDetailItemBinding;
import com.elvolio.agent.pojo.ScoreDetail;

class ScoreDetailViewHolder extends BaseViewHolder<ScoreDetail> {
    /**
     * Initialized after the super constructor has inflated itemView, so binding it here finds the
     * layout.
     */
    private ScoreDetailItemBinding binding = (ScoreDetailItemBinding) android.databinding.DataBindingUtil.bind(itemView);

    @Override
    public void setData(final ScoreDetail scoreDetail) {
        bindScoreDetail(scoreDetail);
    }

    ScoreDetailViewHolder(final ViewGroup parent) {
        super(parent, R.layout.item_score_detail);
    }

    public void bindScoreDetail(final ScoreDetail scoreDetail) {
        super.setData(scoreDetail);
        binding.setScoreDetail(scoreDetail);
    }
}
