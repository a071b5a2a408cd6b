/*
 * Binds one sent lucky bag record and writes its status line: used bags show the use time and
 * brand name, all others read as expired.
 */
package com.elvolio.agent.mine.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.LuckyBagItemBinding;
import com.elvolio.agent.pojo.LuckyBag;

public class SendLuckyBagRecordViewHolder extends BaseViewHolder {
    private final LuckyBagItemBinding binding;

    public SendLuckyBagRecordViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_send_lucky_bag_record);
        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object o) {
        // The row's data is cast, so only LuckyBag items fit this holder.
        bindBag((LuckyBag) o);
    }

    public void bindBag(LuckyBag item) {
        super.setData(item);
        binding.setLuckyBag(item);

        // Only the exact string "1" counts as used; null or any other value falls to the expired
        // branch.
        if ("1".equals(item.getUseStatus())) {
            String statusText = "奖券状态：已使用";
            // The status label, use time, brand label and brand name are joined in that order into
            // one line.
            statusText += " - " + item.getUsedAtTime();
            statusText += "；加盟品牌";
            statusText += " - " + item.getBrandName();
            binding.mStatusView.setText(statusText);
        } else {
            binding.mStatusView.setText("已过期");
        }
    }
}
