/*
 * Renders a past activity row through data binding; setData casts the item and passes it to
 * bindActivity.
 */
package com.elvolio.agent.activity.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.PastActivityBinding;
import com.elvolio.agent.pojo.Activity;

public class PastViewHolder extends BaseViewHolder {
    private PastActivityBinding binding;

    @Override
    public void setData(Object item) {
        bindActivity((Activity) item);
    }

    public PastViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_ovo_investment_past);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindActivity(Activity activity) {
        super.setData(activity);
        binding.setActivity(activity);
        // Only the row the presenter flags as the first past one shows the section title, and it
        // hides its divider. Other rows reverse both settings, so a recycled row never keeps the
        // header.
        if (activity.isPastFirst()) {
            binding.pastTitleText.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.GONE);
            binding.pastTitleText.setOnClickListener(null);
        } else {
            binding.pastTitleText.setVisibility(View.GONE);
            binding.divider.setVisibility(View.VISIBLE);
        }
    }
}
