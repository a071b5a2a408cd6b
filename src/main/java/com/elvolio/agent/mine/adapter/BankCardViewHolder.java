/*
 * Binds a BankCard to the item_bank_card row through data binding, and gives the row an
 * ObservableBoolean from its creator as the multi-select flag.
 */
package com.elvolio.agent.mine.adapter;

import android.databinding.ObservableBoolean;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.BankCardItemBinding;
import com.elvolio.agent.pojo.BankCard;

class BankCardViewHolder extends BaseViewHolder<BankCard> {
    private BankCardItemBinding binding;
    /**
     * Held by reference and not copied, so toggling it from outside updates the bound row without
     * another setData call.
     */
    private ObservableBoolean enabled;

    BankCardViewHolder(ViewGroup parent, ObservableBoolean enabled) {
        super(parent, R.layout.item_bank_card);
        this.enabled = enabled;
        binding = (BankCardItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(final BankCard bankCard) {
        super.setData(bankCard);
        binding.setBankCard(bankCard);
        // The flag is set again on every bind, so a recycled row picks up the same shared
        // observable.
        binding.setMultiSelected(enabled);
    }
}
