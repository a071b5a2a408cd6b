/*
 * Binds an ongoing or upcoming live session to a list row and opens the share screen from the
 * row's invite button. The adapter's generic setData call is routed through bind. bind sets the
 * binding, toggles the divider for the first such row, attaches a share listener and formats the
 * start time. Sharing builds a share item from the session, starts the investor activity with it
 * and records an analytics event.
 */
package com.elvolio.agent.live.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.LiveItemBinding;
import com.elvolio.agent.message.InvestorActivity;
import com.elvolio.agent.pojo.Live;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.DateUtil;

public class FutureViewHolder extends BaseViewHolder {

    private LiveItemBinding binding;

    @Override
    public void setData(Object data) {
        bind((Live) data);
    }

    public FutureViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_live_hall_future);
        binding = (LiveItemBinding) DataBindingUtil.bind(itemView);
    }

    public void bind(Live live) {
        // The base setData is called directly, because this class's own override would call bind
        // again and recurse.
        super.setData(live);
        binding.setLive(live);
        // The presenter flags only the first ongoing or upcoming row, so only that row hides its
        // divider.
        if (live.isFutureFirst()) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
            binding.divider.setOnClickListener(null);
        }
        // A new listener is created on every bind so that it captures the session now shown, since
        // rows are recycled.
        binding.inviteButton.setOnClickListener(ShareClickListener.create(this, live));

        String timePrefix = getContext().getString(R.string.live_time);
        try {
            // The begin time is in seconds and is scaled to milliseconds; for example "1500000000"
            // becomes 1500000000000.
            String timeStr = DateUtil.formatMillis(Long.valueOf(live.getBegin_time()) * 1000L,
                    "yyyy年MM月dd日 HH:mm");
            binding.timeText.setText(timePrefix + timeStr);
        } catch (NumberFormatException ignored) {
            // A non-numeric begin time is shown as it is, after the prefix.
            binding.timeText.setText(timePrefix + live.getBegin_time());
        }
    }

    void share(Live live, View view) {
        ShareInfo.ShareItem item = new ShareInfo.ShareItem();
        item.setTitle(live.getTitle());
        item.setUrl("https://api.agentapp.example/webapp/agent/live/detail?id=" + live.getId());
        item.setImage(live.getList_img());
        item.setContent(live.getDetail());
        getContext().startActivity(new Intent(getContext(), InvestorActivity.class)
                .putExtra("type", 1)
                .putExtra("shareInfo", item));
        Analytics.trackEventWithValue(getContext(), "invite_activity",
                Analytics.eventJson("live", live.getId(), 2));
    }
}
