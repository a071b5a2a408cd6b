/*
 * Runnable that captures a BrandListActivity and a ListView when created and, whenever it is run,
 * passes both to the static BrandListActivity.restoreChildScroll, so a deferred run still targets
 * that same ListView.
 */
package com.elvolio.agent.brand;

import android.widget.ListView;

final class BrandListPostRunnable implements Runnable {
    private final BrandListActivity activity;
    private final ListView listView;

    private BrandListPostRunnable(BrandListActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    public static Runnable create(BrandListActivity activity, ListView listView) {
        return new BrandListPostRunnable(activity, listView);
    }

    @Override
    public void run() {
        BrandListActivity.restoreChildScroll(activity, listView);
    }
}
