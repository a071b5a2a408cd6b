/*
 * Dialog dismiss listener bound to one CommitBrandActivity. When the dialog closes it calls
 * onSuccessDialogDismissed and passes the dismissed dialog, so the activity can react once the
 * dialog is gone.
 */
package com.elvolio.agent.brand;

import android.content.DialogInterface;


final class CommitDismissListener implements DialogInterface.OnDismissListener {
   private final CommitBrandActivity activity;

   private CommitDismissListener(final CommitBrandActivity activity) {
       this.activity = activity;
   }

    public static DialogInterface.OnDismissListener create(final CommitBrandActivity activity) {
        return new CommitDismissListener(activity);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        activity.onSuccessDialogDismissed(dialog);
    }
}
