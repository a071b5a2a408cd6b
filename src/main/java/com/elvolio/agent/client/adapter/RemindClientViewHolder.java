/*
 * Shows one RemindClient through data binding together with an expanded flag that is fixed when
 * the holder is created from its view type.
 */
package com.elvolio.agent.client.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.RemindItemBinding;
import com.elvolio.agent.pojo.RemindClient;

class RemindClientViewHolder extends BaseViewHolder {
    private RemindItemBinding binding;
    /**
     * True only for holders made for view type 0, which holds the dated items; it does not depend
     * on the item being bound.
     */
    private boolean firstItem;

    RemindClientViewHolder(ViewGroup parent, boolean firstItem) {
        super(parent, R.layout.item_remind_client);
        binding = android.databinding.DataBindingUtil.bind(itemView);
        this.firstItem = firstItem;
    }

    @Override
    public void setData(Object data) {
        bind((RemindClient) data);
    }

    public void bind(final RemindClient remindClient) {
        super.setData(remindClient);
        binding.setRemind(remindClient);
        // Set again on every bind, so a rebound row shows this holder's fixed expanded state.
        binding.setExpanded(firstItem);
    }
}
