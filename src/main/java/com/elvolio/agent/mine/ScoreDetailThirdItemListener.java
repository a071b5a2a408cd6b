package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


final class ScoreDetailThirdItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Stateless, so create always returns this same instance. Clicks call the static
     * skipAll with the position.
     */
    private static final ScoreDetailThirdItemListener instance = new ScoreDetailThirdItemListener();

    private ScoreDetailThirdItemListener() {
    }

    public static RecyclerArrayAdapter.OnItemClickListener create() {
        return instance;
    }

    @Override
    public void onItemClick(int i) {
        ScoreDetailActivity.skipAll(i);
    }
}
