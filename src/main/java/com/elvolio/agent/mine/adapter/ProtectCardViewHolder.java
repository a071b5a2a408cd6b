/*
 * Row holder for a ProtectCard in item_my_protect_card. setData forwards to bindCard, which
 * records the card on the base holder and hands it to the binding.
 */
package com.elvolio.agent.mine.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ProtectCardBinding;
import com.elvolio.agent.pojo.ProtectCard;

class ProtectCardViewHolder extends BaseViewHolder<ProtectCard> {
    /**
     * Runs after the super constructor, so itemView already exists when the bind happens.
     */
    private ProtectCardBinding binding = (ProtectCardBinding) android.databinding.DataBindingUtil.bind(itemView);

    @Override
    public void setData(final ProtectCard card) {
        bindCard(card);
    }

    ProtectCardViewHolder(final ViewGroup parent) {
        super(parent, R.layout.item_my_protect_card);
    }

    public void bindCard(final ProtectCard card) {
        super.setData(card);
        binding.setCard(card);
    }
}
