package com.elvolio.agent.brand;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Adapter item callback: forwards the position it receives to openNewsDetail on the captured
 * activity.
 */
final class HotNewsItemListener implements RecyclerArrayAdapter.c_2 {
   private final HotNewsActivity activity;

   private HotNewsItemListener(final HotNewsActivity activity) {
       this.activity = activity;
   }

    public static RecyclerArrayAdapter.c_2 create(final HotNewsActivity activity) {
        return new HotNewsItemListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void a(final int position) {
        activity.openNewsDetail(position);
    }
}
