/*
 * Shows one Expert in the expert row layout through data binding; setData from the adapter casts
 * the item to Expert and forwards it to bind.
 */
package com.elvolio.agent.client.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ExpertBinding;
import com.elvolio.agent.pojo.Expert;

class ExpertViewHolder extends BaseViewHolder {
    private ExpertBinding binding;

    ExpertViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_expert);
        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((Expert) data);
    }

    public void bind(final Expert expert) {
        super.setData(expert);
        // The binding refreshes the row's views from this expert each time a recycled holder is
        // rebound.
        binding.setExpert(expert);
    }
}
