package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


/**
 * Despite the class name, clicks go to openSecondTabDetail. MyRedPackageAltItemListener is the one
 * that calls openFirstTabDetail.
 */
final class MyRedPackageClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final MyRedPackageActivity arg$1;

    private MyRedPackageClickListener(MyRedPackageActivity myRedPackageActivity) {
        this.arg$1 = myRedPackageActivity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener lambdaFactory$(MyRedPackageActivity myRedPackageActivity) {
        return new MyRedPackageClickListener(myRedPackageActivity);
    }

    @Override
    public void onItemClick(int i) {
        this.arg$1.openSecondTabDetail(i);
    }
}
