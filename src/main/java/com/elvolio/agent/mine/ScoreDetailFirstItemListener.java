package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.lang.invoke.LambdaForm$Hidden;

final class ScoreDetailFirstItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Stateless, so lambdaFactory$ always returns this same instance. Clicks call the static
     * skipPay with the position.
     */
    private static final ScoreDetailFirstItemListener instance = new ScoreDetailFirstItemListener();

    private ScoreDetailFirstItemListener() {
    }

    public static RecyclerArrayAdapter.OnItemClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(int i) {
        ScoreDetailActivity.skipPay(i);
    }
}
