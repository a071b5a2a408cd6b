/*
 * Binds one unsent lucky bag to item_unsent_lucky_bag through data binding, leaving all display to
 * the layout.
 */
package com.elvolio.agent.mine.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.UnsentLuckyBagItemBinding;
import com.elvolio.agent.pojo.LuckyBag;

public class UnsentLuckyBagViewHolder extends BaseViewHolder {
    private final UnsentLuckyBagItemBinding binding;

    public UnsentLuckyBagViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_unsent_lucky_bag);
        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object o) {
        // The row's data is cast, so only LuckyBag items fit here.
        bindBag((LuckyBag) o);
    }

    public void bindBag(LuckyBag item) {
        // The base holder is handed the item before the binding.
        super.setData(item);
        binding.setLuckyBag(item);
    }
}
