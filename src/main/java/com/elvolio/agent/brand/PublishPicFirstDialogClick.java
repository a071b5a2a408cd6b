package com.elvolio.agent.brand;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * First button of the add-picture dialog, the local album. onAlbumSelected dismisses the dialog
 * and opens the picture picker.
 */
final class PublishPicFirstDialogClick implements DialogInterface.OnClickListener {
   private final PublishPicActivity activity;

   private PublishPicFirstDialogClick(final PublishPicActivity activity) {
       this.activity = activity;
   }

    public static DialogInterface.OnClickListener create(final PublishPicActivity activity) {
        return new PublishPicFirstDialogClick(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(final DialogInterface dialog, final int which) {
        activity.onAlbumSelected(dialog, which);
    }
}
