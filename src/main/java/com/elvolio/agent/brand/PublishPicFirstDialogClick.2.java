package com.elvolio.agent.brand;

import android.content.DialogInterface;

/**
 * Sends a dialog click to the activity's album handler, passing the dialog and the index on
 * unchanged.
 */
final class PublishPicFirstDialogClick implements DialogInterface.OnClickListener {
    private final PublishPicActivity activity;

    private PublishPicFirstDialogClick(PublishPicActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static DialogInterface.OnClickListener create(PublishPicActivity activity) {
        return new PublishPicFirstDialogClick(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        activity.onAlbumSelected(dialog, index);
    }
}
