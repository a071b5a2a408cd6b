package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


/**
 * The position comes from whichever adapter this is set on, so attach it only to the list that
 * openFirstTabDetail expects.
 */
final class MyRedPackageAltItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final MyRedPackageActivity arg$1;

    private MyRedPackageAltItemListener(MyRedPackageActivity myRedPackageActivity) {
        this.arg$1 = myRedPackageActivity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener lambdaFactory$(MyRedPackageActivity myRedPackageActivity) {
        return new MyRedPackageAltItemListener(myRedPackageActivity);
    }

    @Override
    public void onItemClick(int i) {
        this.arg$1.openFirstTabDetail(i);
    }
}
