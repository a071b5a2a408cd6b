/*
 * Row view holder for the channel brand item: it binds the Brand to its own binding and picks a
 * status icon from is_agent, with the same mapping as the brand list row.
 */
package com.elvolio.agent.brand.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.BazaarBrandItemBinding;
import com.elvolio.agent.pojo.Brand;

class ChannelBrandViewHolder extends BaseViewHolder<Brand> {

    private BazaarBrandItemBinding binding;

    ChannelBrandViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_channel_brand);
        binding = (BazaarBrandItemBinding) DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Brand brand) {
        super.setData(brand);
        binding.setBrand(brand);

        // "1" to "3" show the learning icon and "4" the agent icon; any other value, or null,
        // hides the status area, which also clears the state a recycled row may carry.
        String status = brand.getIs_agent();
        if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
            binding.statusLayout.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(R.drawable.icon_brand_learning)
                    .asBitmap()
                    .into(binding.statusIcon);

        } else if ("4".equals(status)) {
            binding.statusLayout.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(R.drawable.icon_brand_agent)
                    .asBitmap()
                    .into(binding.statusIcon);
        } else {
            binding.statusLayout.setVisibility(View.GONE);
        }
    }
}
