package com.elvolio.agent.live;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Hands the clicked adapter position to the fragment's openDetail, which looks up the item there.
 */
final class ItemClickListener implements RecyclerArrayAdapter.c_2 {

    private final LiveFragment fragment;

    private ItemClickListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    public static RecyclerArrayAdapter.c_2 create(LiveFragment fragment) {
        return new ItemClickListener(fragment);
    }

    @Override
    public void a(int position) {
        fragment.openDetail(position);
    }
}
