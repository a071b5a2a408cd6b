package com.elvolio.agent.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Passes the position unchanged. It must index the News list that the NewsAdapter holds.
 */
final class NewsItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final MoreSearchListActivity activity;

    private NewsItemClickListener(MoreSearchListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(MoreSearchListActivity activity) {
        return new NewsItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openNewsDetail(position);
    }
}
