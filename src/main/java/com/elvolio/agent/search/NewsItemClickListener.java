package com.elvolio.agent.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Passes the position unchanged. It must index the News list that the NewsAdapter holds.
 */
final class NewsItemClickListener implements RecyclerArrayAdapter.c_2 {

    private final MoreSearchListActivity activity;

    private NewsItemClickListener(MoreSearchListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.c_2 create(MoreSearchListActivity activity) {
        return new NewsItemClickListener(activity);
    }

    @Override
    public void a(int position) {
        activity.openNewsDetail(position);
    }
}
