/*
 * Row holder for a poster list: the base class inflates item_poster, and each bound poster's URL
 * is set as the image URL of the layout's ImageThumbBinding.
 */
package com.elvolio.agent.exhibition.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ImageThumbBinding;
import com.elvolio.agent.pojo.Poster;

/**
 * 描述：海报列表子项
 */

public class PosterViewHolder extends BaseViewHolder<Poster> {

    private final ImageThumbBinding binding;

    public PosterViewHolder(ViewGroup parent){
        super(parent, R.layout.item_poster);

        // The binding is made once from the inflated itemView, so setData only updates the bound
        // variable when the holder is reused.
        this.binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Poster poster) {
        super.setData(poster);

        binding.setImageUrl(poster.getUrl());
    }

}
