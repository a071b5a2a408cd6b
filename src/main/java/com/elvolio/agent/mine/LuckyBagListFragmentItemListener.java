package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


/**
 * Bound to the fragment, not an activity. Item clicks pass the adapter position unchanged to
 * openBagDetail.
 */
final class LuckyBagListFragmentItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final LuckyBagListFragment arg$1;

    private LuckyBagListFragmentItemListener(LuckyBagListFragment luckyBagListFragment) {
        this.arg$1 = luckyBagListFragment;
    }

    public static RecyclerArrayAdapter.OnItemClickListener lambdaFactory$(LuckyBagListFragment luckyBagListFragment) {
        return new LuckyBagListFragmentItemListener(luckyBagListFragment);
    }

    @Override
    public void onItemClick(int i) {
        this.arg$1.openBagDetail(i);
    }
}
