/*
 * Row holder for a sent LuckyBag. It binds the bag and then writes a status line chosen from the
 * bag's use-status string.
 */
package com.elvolio.agent.mine.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.LuckyBagCompactBinding;
import com.elvolio.agent.pojo.LuckyBag;

class LuckyBagViewHolder extends BaseViewHolder<LuckyBag> {
    private final LuckyBagCompactBinding binding;

    public LuckyBagViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_sent_lucky_bag);
        binding = (LuckyBagCompactBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(LuckyBag data) {
        bindBag(data);
    }

    public void bindBag(LuckyBag bag) {
        super.setData(bag);
        binding.setLuckyBag(bag);
        String useStatus = bag.getUseStatus();
        // Codes are "-1" for expired and "0" for unused. "1" means used, and its text adds the
        // used time and the brand name. Any other value leaves mStatusView as it was.
        switch (useStatus) {
            case "-1": {
                binding.mStatusView.setText("已过期");
                break;
            }
            case "1": {
                String userStatusStr = "奖券状态：已使用" + " - " + bag.getUsedAtTime() + "；加盟品牌 - " + bag.getBrandName();
                binding.mStatusView.setText(userStatusStr);
                break;
            }
            case "0": {
                binding.mStatusView.setText("未使用");
                break;
            }
        }
    }
}
