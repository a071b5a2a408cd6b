package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


final class ScoreDetailSecondItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Stateless, so create always returns this same instance. Clicks call the static
     * skipIncome with the position.
     */
    private static final ScoreDetailSecondItemListener instance = new ScoreDetailSecondItemListener();

    private ScoreDetailSecondItemListener() {
    }

    public static RecyclerArrayAdapter.OnItemClickListener create() {
        return instance;
    }

    @Override
    public void onItemClick(int i) {
        ScoreDetailActivity.skipIncome(i);
    }
}
