/*
 * Row holder for home items of type 3 or any other number. It binds the item, places the share row
 * by the title's rendered line count, and posts share taps to RxBus.
 */
package com.elvolio.agent.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.HomeNewsItemBinding;
import com.elvolio.agent.pojo.HomeItemInfo;
import com.elvolio.agent.util.rx.RxBus;

class HomeNewsViewHolder extends BaseViewHolder {

    private HomeNewsItemBinding binding;

    HomeNewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_item_news_news);
        binding = (HomeNewsItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((HomeItemInfo) data);
    }

    public void bind(HomeItemInfo item) {
        super.setData(item);
        // Posted so it runs after the title is laid out. Before layout, getLineCount returns 0, so
        // the two-line case could not match.
        binding.titleText.post(() -> updateShareLayout(item));
        binding.setItem(item);
        binding.shareText.setOnClickListener(v -> onShareClick(item, v));
    }

    // A two-line title with a share reward pushes the share row below the image
    private void updateShareLayout(HomeItemInfo item) {
        if (binding.titleText.getLineCount() == 2 && item.hasShareGetScore()) {
            RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) binding.shareLayout.getLayoutParams());
            // addRule replaces any earlier BELOW anchor, so switching between ll_reward and the
            // image needs no removeRule.
            lp.addRule(RelativeLayout.BELOW, R.id.iv_image);
            lp.removeRule(RelativeLayout.LEFT_OF);
            binding.shareLayout.setLayoutParams(lp);
        } else {
            // Both branches set the rules because holders are reused and a previous item may have
            // moved the share row below the image.
            RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) binding.shareLayout.getLayoutParams());
            lp.addRule(RelativeLayout.BELOW, R.id.ll_reward);
            lp.addRule(RelativeLayout.LEFT_OF, R.id.iv_image);
            binding.shareLayout.setLayoutParams(lp);
        }
    }

    private static void onShareClick(HomeItemInfo item, View view) {
        // Subscribers to the "home_list_share" tag receive the tapped item.
        RxBus.getInstance().post("home_list_share", item);
    }
}
