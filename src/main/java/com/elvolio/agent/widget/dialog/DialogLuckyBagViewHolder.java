package com.elvolio.agent.widget.dialog;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.LuckyBagDialogItemBinding;
import com.elvolio.agent.pojo.LuckyBag;

/**
 * Row holder for the item_dialog_lucky_bag layout, which is shown through LuckyBagDialogItemBinding.
 */
public class DialogLuckyBagViewHolder extends BaseViewHolder<LuckyBag> {
    private final LuckyBagDialogItemBinding binding;

    public DialogLuckyBagViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_dialog_lucky_bag);
        // The cast assumes this layout's binding class is LuckyBagDialogItemBinding.
        this.binding = (LuckyBagDialogItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(LuckyBag data) {
        bindBag(data);
    }

    /**
     * Runs the superclass step first, then pushes the bag into the binding. b routes here.
     */
    public void bindBag(LuckyBag bag) {
        super.setData(bag);
        this.binding.setLuckyBag(bag);
    }
}
