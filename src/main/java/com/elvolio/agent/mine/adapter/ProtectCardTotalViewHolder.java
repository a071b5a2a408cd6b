/*
 * Row holder for a ProtectCardBase.Total summary in item_my_protect_card_total. setData forwards
 * to bindTotal, which records the item on the base holder and passes it to the binding.
 */
package com.elvolio.agent.mine.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ProtectTotalBinding;
import com.elvolio.agent.pojo.ProtectCardBase;

class ProtectCardTotalViewHolder extends BaseViewHolder<ProtectCardBase.Total> {
    /**
     * Initialized after the super constructor has inflated itemView, so the bind finds the layout.
     */
    private ProtectTotalBinding binding = (ProtectTotalBinding) android.databinding.DataBindingUtil.bind(itemView);

    ProtectCardTotalViewHolder(final ViewGroup parent) {
        super(parent, R.layout.item_my_protect_card_total);
    }

    @Override
    public void setData(final ProtectCardBase.Total total) {
        bindTotal(total);
    }

    public void bindTotal(final ProtectCardBase.Total total) {
        super.setData(total);
        binding.setTotal(total);
    }
}
