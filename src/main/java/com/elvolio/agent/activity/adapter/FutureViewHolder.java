/*
 * Renders a processing or upcoming activity row in the investment list and starts sharing from its
 * invite button. The list library calls setData, which casts the item and passes it to
 * bindActivity; bindActivity stores it, hands it to the data binding and sets the divider and
 * status icon. A tap on invite builds a share item from the activity, opens InvestorActivity with
 * it, then logs an analytics event.
 */
package com.elvolio.agent.activity.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ActivityItemBinding;
import com.elvolio.agent.message.InvestorActivity;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.util.Analytics;

public class FutureViewHolder extends BaseViewHolder {

    private ActivityItemBinding binding;

    @Override
    public void setData(Object item) {
        bindActivity((Activity) item);
    }

    public FutureViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_ovo_investment_future);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindActivity(Activity activity) {
        // The base holder gets the item first; after that, the generated binding reads its fields
        // into the layout.
        super.setData(activity);
        binding.setActivity(activity);
        // The presenter flags only the first upcoming row, and that row hides its divider so the
        // section starts without a line above it.
        if (activity.isFutureFirst()) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
            binding.divider.setOnClickListener(null);
        }
        // The lambda captures this row's activity, and each rebind replaces the listener, so a
        // recycled row always shares its current item.
        binding.inviteButton.setOnClickListener(v -> shareActivity(activity, v));

        if ("processing".equals(activity.getType())) {
            binding.actingIcon.setVisibility(View.VISIBLE);
        } else {
            binding.actingIcon.setVisibility(View.GONE);
        }

    }

    private void shareActivity(Activity activity, View v) {
        ShareInfo.ShareItem shareItem = new ShareInfo.ShareItem();
        shareItem.setTitle(activity.getTitle());
        shareItem.setUrl("https://api.agentapp.example/webapp/agent/activity/detail?id=" + activity.getId());
        shareItem.setImage(activity.getShareImg());
        shareItem.setContent(activity.getCities());

        // The share item goes in as an intent extra along with the activity id, so ShareItem must
        // be Serializable or Parcelable.
        getContext().startActivity(
                new Intent(getContext(), InvestorActivity.class)
                        .putExtra("type", 2)
                        .putExtra("activityId", activity.getId())
                        .putExtra("shareInfo", shareItem));
        Analytics.trackEventWithValue(getContext(), "invite_activity", Analytics.eventJson("activity", activity.getId(), 1));
    }
}
