/*
 * Row holder that inflates the agent brand layout, binds a Brand through data binding and shows or
 * hides the icon from the brand's flag.
 */
package com.elvolio.agent.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.AgentBrandHomeItemBinding;
import com.elvolio.agent.pojo.Brand;

public class AgentBrandViewHolder extends BaseViewHolder {

    private AgentBrandHomeItemBinding binding;


    public AgentBrandViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_agent_brand_home);
        binding = (AgentBrandHomeItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((Brand) data);
    }

    /**
     * Both visibility branches are set because holders are reused. "1".equals accepts a null flag,
     * so null or any value other than "1" hides the icon and frees its space.
     */
    public void bind(Brand brand) {
        super.setData(brand);
        binding.setBrand(brand);
        if ("1".equals(brand.getShowAgentBrandIcon())) {
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }
    }
}
