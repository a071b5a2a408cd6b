/*
 * Binds one Video to its item layout through data binding. setData casts the item and calls
 * bindVideo, which shows either the subtitle or the divider and writes the recorded time.
 */
package com.elvolio.agent.video.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.VideoItemBinding;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.util.DateUtil;

public class VideoListViewHolder extends BaseViewHolder {

    private VideoItemBinding binding;

    public VideoListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_video_list);
        this.binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bindVideo((Video) data);
    }

    public void bindVideo(Video video) {
        // super is required here, because calling setData would route back into bindVideo and
        // recurse without end.
        super.setData(video);
        binding.setVideo(video);
        if (video.isShowTitle()) {
            binding.subtitleView.setVisibility(View.VISIBLE);
            binding.subtitleView.setOnClickListener(null);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.subtitleView.setVisibility(View.GONE);
            binding.divider.setVisibility(View.VISIBLE);
        }

        String recordedText = getContext().getString(R.string.recorded_time);
        try {
            String formatString = "MM月dd日 HH:mm";
            // created_at is treated as seconds and multiplied by 1000 for formatMillis, so
            // "1500000000" becomes 1500000000000 ms.
            recordedText += DateUtil.formatMillis(Long.valueOf(video.getCreated_at()) * 1000, formatString);
            binding.recordedTimeView.setText(recordedText);
        } catch (NumberFormatException e) {
            recordedText += video.getCreated_at();
            binding.recordedTimeView.setText(recordedText);
        }
    }
}
