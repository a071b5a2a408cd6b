/*
 * Item click listener for a RecyclerArrayAdapter. It passes the clicked position straight to
 * openNewsDetail on its HotNewsActivity, and that method decides what to open for that index.
 */
package com.elvolio.agent.brand;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


final class HotNewsItemListener implements RecyclerArrayAdapter.OnItemClickListener {
   private final HotNewsActivity activity;

   private HotNewsItemListener(final HotNewsActivity activity) {
       this.activity = activity;
   }

    public static RecyclerArrayAdapter.OnItemClickListener create(final HotNewsActivity activity) {
        return new HotNewsItemListener(activity);
    }

    @Override
    public void onItemClick(final int position) {
        activity.openNewsDetail(position);
    }
}
