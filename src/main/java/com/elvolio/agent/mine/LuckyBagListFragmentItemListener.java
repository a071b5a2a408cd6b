/*
 * Sends a recycler item click to openBagDetail on the LuckyBagListFragment passed to create, using
 * the clicked adapter position.
 */
package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


final class LuckyBagListFragmentItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final LuckyBagListFragment fragment;

    private LuckyBagListFragmentItemListener(LuckyBagListFragment luckyBagListFragment) {
        this.fragment = luckyBagListFragment;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(LuckyBagListFragment luckyBagListFragment) {
        return new LuckyBagListFragmentItemListener(luckyBagListFragment);
    }

    @Override
    public void onItemClick(int i) {
        // The position is passed unchanged; this listener reads no item data itself.
        this.fragment.openBagDetail(i);
    }
}
