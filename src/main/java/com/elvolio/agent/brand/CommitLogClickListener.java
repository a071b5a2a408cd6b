/*
 * Turns a click on a View into a call to onBackClick on the CommitLogActivity it holds, and passes
 * the clicked view along. Instances are built only through create.
 */
package com.elvolio.agent.brand;

import android.view.View;


final class CommitLogClickListener implements View.OnClickListener {
   private final CommitLogActivity activity;

   private CommitLogClickListener(final CommitLogActivity activity) {
       this.activity = activity;
   }

    public static View.OnClickListener create(final CommitLogActivity activity) {
        return new CommitLogClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        activity.onBackClick(v);
    }
}
