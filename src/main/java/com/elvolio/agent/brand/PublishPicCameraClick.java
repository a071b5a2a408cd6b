/*
 * Dialog button listener bound to one PublishPicActivity. A click calls onCameraSelected with the
 * dialog and button code, and that method closes the dialog and starts a photo capture.
 */
package com.elvolio.agent.brand;

import android.content.DialogInterface;


final class PublishPicCameraClick implements DialogInterface.OnClickListener {
   private final PublishPicActivity activity;

   private PublishPicCameraClick(final PublishPicActivity activity) {
       this.activity = activity;
   }

    public static DialogInterface.OnClickListener create(final PublishPicActivity activity) {
        return new PublishPicCameraClick(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.onCameraSelected(dialog, which);
    }
}
