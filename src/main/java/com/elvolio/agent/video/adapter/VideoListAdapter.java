/*
 * Recycler adapter for Video items whose only addition to RecyclerArrayAdapter is the holder.
 * Every view type gets a new VideoListViewHolder, which inflates the item layout and binds each
 * video.
 */
package com.elvolio.agent.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Video;

public class VideoListAdapter extends RecyclerArrayAdapter<Video> {

    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new  VideoListViewHolder(parent);
    }
}
