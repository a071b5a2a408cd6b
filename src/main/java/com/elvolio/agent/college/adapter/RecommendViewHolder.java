package com.elvolio.agent.college.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.CollegeRecommendItemBinding;
import com.elvolio.agent.pojo.CollegeRecommend;

/**
 * Binds one CollegeRecommend to the item_college_recommend layout. The binding is created once in
 * the constructor and receives a new value on every setData call.
 */
class RecommendViewHolder extends BaseViewHolder {

    private CollegeRecommendItemBinding binding;

    RecommendViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_college_recommend);

        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        // Only CollegeRecommend items are accepted; other types fail this cast with
        // ClassCastException.
        bindRecommend((CollegeRecommend) data);
    }

    public void bindRecommend(CollegeRecommend recommend) {
        super.setData(recommend);
        binding.setCollegeRecommend(recommend);
    }
}
