/*
 * Sends a recycler item click, by position, to openFirstTabDetail on the MyRedPackageActivity;
 * MyRedPackageClickListener does the same for openSecondTabDetail.
 */
package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


final class MyRedPackageAltItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final MyRedPackageActivity activity;

    private MyRedPackageAltItemListener(MyRedPackageActivity myRedPackageActivity) {
        this.activity = myRedPackageActivity;
    }

    /**
     * A new listener per call, bound to that activity.
     */
    public static RecyclerArrayAdapter.OnItemClickListener create(MyRedPackageActivity myRedPackageActivity) {
        return new MyRedPackageAltItemListener(myRedPackageActivity);
    }

    @Override
    public void onItemClick(int i) {
        this.activity.openFirstTabDetail(i);
    }
}
