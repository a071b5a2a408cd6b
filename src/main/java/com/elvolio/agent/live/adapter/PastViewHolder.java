/*
 * Binds a past live session to a list row, shows a section label on the first past row only, and
 * formats the start time. The adapter's generic setData is routed through bind.
 */
package com.elvolio.agent.live.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.PastLiveItemBinding;
import com.elvolio.agent.pojo.Live;
import com.elvolio.agent.util.DateUtil;

public class PastViewHolder extends BaseViewHolder {

    private PastLiveItemBinding binding;

    @Override
    public void setData(Object data) {
        bind((Live) data);
    }

    public PastViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_live_hall_past);
        binding = (PastLiveItemBinding) DataBindingUtil.bind(itemView);
    }

    public void bind(Live live) {
        // Calls the base setData directly, since this class's override would call bind again.
        super.setData(live);
        binding.setLive(live);
        // The label and the divider swap: the first past row shows the label in place of the
        // divider, and the other rows do the reverse.
        if (live.isPastFirst()) {
            binding.labelText.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.GONE);
            binding.labelText.setOnClickListener(null);
        } else {
            binding.labelText.setVisibility(View.GONE);
            binding.divider.setVisibility(View.VISIBLE);
        }

        String timePrefix = getContext().getString(R.string.live_time);
        try {
            // Seconds from the server are scaled to milliseconds; a non-numeric value falls
            // through to the catch and is shown raw.
            String timeStr = DateUtil.formatMillis(Long.valueOf(live.getBegin_time()) * 1000L,
                    "yyyy年MM月dd日 HH:mm");
            binding.timeText.setText(timePrefix + timeStr);
        } catch (NumberFormatException ignored) {
            binding.timeText.setText(timePrefix + live.getBegin_time());
        }
    }
}
