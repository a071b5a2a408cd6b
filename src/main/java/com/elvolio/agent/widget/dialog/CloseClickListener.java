/*
 * Forwards each click on its view to RedPacketDetailDialog.onCloseClick for the dialog passed to
 * the static create factory, which then hides that dialog.
 */
package com.elvolio.agent.widget.dialog;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private final RedPacketDetailDialog dialog;

    private CloseClickListener(RedPacketDetailDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RedPacketDetailDialog dialog) {
        return new CloseClickListener(dialog);
    }

    @Override
    public void onClick(View p1) {
        dialog.onCloseClick(p1);
    }
}
