package com.elvolio.agent.brand;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Second button of the add-picture dialog, the camera. onCameraSelected dismisses the dialog and
 * starts the capture.
 */
final class PublishPicSecondDialogClick implements DialogInterface.OnClickListener {
   private final PublishPicActivity activity;

   private PublishPicSecondDialogClick(final PublishPicActivity activity) {
       this.activity = activity;
   }

    public static DialogInterface.OnClickListener create(final PublishPicActivity activity) {
        return new PublishPicSecondDialogClick(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(final DialogInterface dialog, final int which) {
        activity.onCameraSelected(dialog, which);
    }
}
