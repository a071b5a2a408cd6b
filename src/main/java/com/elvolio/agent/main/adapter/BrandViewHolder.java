/*
 * Row holder for brands with recommend type 0: it inflates the brand layout and sets both the
 * Brand and the adapter's style on the binding.
 */
package com.elvolio.agent.main.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.BrandShareBinding;
import com.elvolio.agent.pojo.Brand;

public class BrandViewHolder extends BaseViewHolder {

    private BrandShareBinding binding;


    private int style;


    public BrandViewHolder(ViewGroup parent, int style) {
        super(parent, R.layout.item_brand_home);
        this.style = style;
        binding = (BrandShareBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((Brand) data);
    }

    public void bind(Brand brand) {
        super.setData(brand);
        binding.setBrand(brand);
        // The style is fixed when the holder is created and is set as the binding's position
        // variable, so every row from one adapter receives the same value.
        binding.setPosition(style);
    }
}
