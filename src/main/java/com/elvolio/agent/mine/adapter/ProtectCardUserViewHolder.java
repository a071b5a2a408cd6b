/*
 * Row holder for a ProtectCardBase.User in item_my_protect_card_user. setData forwards to
 * bindUser, which records the item on the base holder and then passes it to the binding.
 */
package com.elvolio.agent.mine.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ProtectUserBinding;
import com.elvolio.agent.pojo.ProtectCardBase;

class ProtectCardUserViewHolder extends BaseViewHolder<ProtectCardBase.User> {
    /**
     * Initialized after the super constructor has inflated itemView, so the bind succeeds.
     */
    private ProtectUserBinding binding = (ProtectUserBinding) android.databinding.DataBindingUtil.bind(itemView);

    @Override
    public void setData(final ProtectCardBase.User user) {
        bindUser(user);
    }

    ProtectCardUserViewHolder(final ViewGroup parent) {
        super(parent, R.layout.item_my_protect_card_user);
    }

    public void bindUser(final ProtectCardBase.User user) {
        super.setData(user);
        binding.setUser(user);
    }
}
