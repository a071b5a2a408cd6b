/*
 * Row view holder that inflates the brand list item, binds the Brand through data binding, and
 * shows a status icon chosen from the brand's is_agent string.
 */
package com.elvolio.agent.brand.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.AgentBrandItemBinding;
import com.elvolio.agent.pojo.Brand;

public class BrandViewHolder extends BaseViewHolder<Brand> {

    private AgentBrandItemBinding binding;

    public BrandViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_brand_list);
        // The binding is attached once, when the row is created, and every later setData call
        // reuses it.
        binding = (AgentBrandItemBinding) DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Brand brand) {
        super.setData(brand);
        binding.setBrand(brand);

        // Status "1", "2" or "3" shows the learning icon, and "4" shows the agent icon; any other
        // value, null included, hides the status area. Calling equals on the literal keeps a null
        // status from throwing, and the GONE branch resets recycled rows.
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
