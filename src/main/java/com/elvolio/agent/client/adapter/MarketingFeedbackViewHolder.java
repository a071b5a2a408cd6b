/*
 * Shows one MarketingFeedback.Entity through data binding, along with a flag, set when the holder
 * is created, that controls whether the row shows its action area.
 */
package com.elvolio.agent.client.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.FeedbackEntityBinding;
import com.elvolio.agent.pojo.MarketingFeedback;

class MarketingFeedbackViewHolder extends BaseViewHolder {
    private FeedbackEntityBinding binding;
    /**
     * True for holders created for dated entries, view type 0; it is fixed for the holder's
     * lifetime and not taken from the entry being bound.
     */
    private boolean firstItem;

    MarketingFeedbackViewHolder(ViewGroup parent, boolean firstItem) {
        super(parent, R.layout.item_marketing_feedback);
        binding = android.databinding.DataBindingUtil.bind(itemView);
        this.firstItem = firstItem;
    }

    @Override
    public void setData(Object data) {
        bind((MarketingFeedback.Entity) data);
    }

    public void bind(final MarketingFeedback.Entity entity) {
        super.setData(entity);
        binding.setEntity(entity);
        // Reapplied on every bind, so the rebound row keeps the holder's setting.
        binding.setShowAction(firstItem);
    }
}
