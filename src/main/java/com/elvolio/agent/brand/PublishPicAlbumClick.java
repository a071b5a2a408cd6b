/*
 * Dialog button listener bound to one PublishPicActivity. A click calls onAlbumSelected with the
 * dialog and button code, and that method closes the dialog and opens the album picker.
 */
package com.elvolio.agent.brand;

import android.content.DialogInterface;


final class PublishPicAlbumClick implements DialogInterface.OnClickListener {
   private final PublishPicActivity activity;

   private PublishPicAlbumClick(final PublishPicActivity activity) {
       this.activity = activity;
   }

    public static DialogInterface.OnClickListener create(final PublishPicActivity activity) {
        return new PublishPicAlbumClick(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.onAlbumSelected(dialog, which);
    }
}
