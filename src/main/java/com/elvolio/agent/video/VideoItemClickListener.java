/*
 * Forwards item clicks from the recycler adapter to the activity. onItemClick passes the clicked
 * position to VideoListActivity.loadVideoDetail, which looks the video up and opens its detail
 * route.
 */
package com.elvolio.agent.video;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class VideoItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final VideoListActivity activity;

    private VideoItemClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(VideoListActivity activity) {
        return new VideoItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.loadVideoDetail(position);
    }
}
