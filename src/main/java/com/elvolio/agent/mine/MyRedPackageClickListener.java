/*
 * Sends a recycler item click, by adapter position, to openSecondTabDetail on the
 * MyRedPackageActivity given to create.
 */
package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


final class MyRedPackageClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final MyRedPackageActivity activity;

    private MyRedPackageClickListener(MyRedPackageActivity myRedPackageActivity) {
        this.activity = myRedPackageActivity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(MyRedPackageActivity myRedPackageActivity) {
        return new MyRedPackageClickListener(myRedPackageActivity);
    }

    @Override
    public void onItemClick(int i) {
        // Only the target method differs from MyRedPackageAltItemListener, so attaching the two to
        // the wrong lists swaps the detail handlers.
        this.activity.openSecondTabDetail(i);
    }
}
