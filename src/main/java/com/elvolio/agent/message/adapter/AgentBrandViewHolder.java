/*
 * Binds one Brand to the item_agent_brand row through data binding, and uses the scene string to
 * choose whether the commission and store-count sections show.
 */
package com.elvolio.agent.message.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.BrandItemBinding;
import com.elvolio.agent.pojo.Brand;

public class AgentBrandViewHolder extends BaseViewHolder<Brand> {

    private BrandItemBinding binding;

    private String scene;

    public AgentBrandViewHolder(ViewGroup parent, String scene) {
        super(parent, R.layout.item_agent_brand);
        binding = DataBindingUtil.bind(itemView);
        this.scene = scene;
    }

    @Override
    public void setData(Brand data) {
        super.setData(data);

        binding.setBrand(data);

        // The two agent-brand scenes always hide the store section and hide commission only for
        // channel brands. Other scenes besides inspect_invitation leave both sections as the
        // layout sets them.
        if ("agent_brand".equals(scene) || "agent_brand_to_chat".equals(scene)) {
            // 隐藏店铺数，渠道品牌隐藏佣金
            binding.commissionLayout.setVisibility(data.channel() ? View.GONE : View.VISIBLE);
            binding.storeLayout.setVisibility(View.GONE);
        } else if ("inspect_invitation".equals(scene)) {
            // 品牌店访邀请，隐藏佣金，显示店铺数
            binding.commissionLayout.setVisibility(View.GONE);
            binding.storeLayout.setVisibility(View.VISIBLE);
        }

        // Selection is drawn through the checkbox's selected state, not its checked state, and is
        // set from Brand.isSelected on every bind.
        binding.checkBox.setSelected(data.isSelected());
    }
}
