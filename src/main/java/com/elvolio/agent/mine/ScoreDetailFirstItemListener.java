package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


final class ScoreDetailFirstItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Stateless, so create always returns this same instance. Clicks call the static
     * skipPay with the position.
     */
    private static final ScoreDetailFirstItemListener instance = new ScoreDetailFirstItemListener();

    private ScoreDetailFirstItemListener() {
    }

    public static RecyclerArrayAdapter.OnItemClickListener create() {
        return instance;
    }

    @Override
    public void onItemClick(int i) {
        ScoreDetailActivity.skipPay(i);
    }
}
