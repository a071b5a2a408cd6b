/*
 * Adapts the adapter's item-click callback to the live list fragment by passing the clicked
 * position to its detail-opening method.
 */
package com.elvolio.agent.live;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class ItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final LiveFragment fragment;

    private ItemClickListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(LiveFragment fragment) {
        return new ItemClickListener(fragment);
    }

    @Override
    public void onItemClick(int position) {
        // The position is the adapter index that the fragment uses to look up the clicked session.
        fragment.openDetail(position);
    }
}
