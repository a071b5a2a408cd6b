/*
 * Image card holder: it inflates the card layout and passes only the item's image URL to the
 * binding, so no other NoviceArea field reaches the view.
 */
package com.elvolio.agent.main.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ImageCardBinding;
import com.elvolio.agent.pojo.NoviceArea;

public class NoviceAreaViewHolder extends BaseViewHolder {

    /**
     * Final because it is bound to itemView once, when the holder is built, and is then reused for
     * every later item.
     */
    private final ImageCardBinding binding;

    public NoviceAreaViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_novice_area);
        binding = (ImageCardBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((NoviceArea) data);
    }

    public void bind(NoviceArea noviceArea) {
        super.setData(noviceArea);
        binding.setImageUrl(noviceArea.getImageUrl());
    }
}
