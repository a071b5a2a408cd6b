package com.elvolio.agent.brand;

import android.content.DialogInterface;

/**
 * Sends a dialog click to the activity's camera handler, passing the dialog and the index on
 * unchanged.
 */
final class PublishPicSecondDialogClick implements DialogInterface.OnClickListener {
    private final PublishPicActivity activity;

    private PublishPicSecondDialogClick(PublishPicActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static DialogInterface.OnClickListener create(PublishPicActivity activity) {
        return new PublishPicSecondDialogClick(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        activity.onCameraSelected(dialog, index);
    }
}
