/*
 * Forwards each click on its view to RedPacketDialog.onCloseClick for the dialog passed to the
 * static create factory, which dismisses that dialog.
 */
package com.elvolio.agent.widget.dialog;

import android.view.View;

final class RedPacketCloseClickListener implements View.OnClickListener {
    private final RedPacketDialog dialog;

    private RedPacketCloseClickListener(RedPacketDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RedPacketDialog dialog) {
        return new RedPacketCloseClickListener(dialog);
    }

    @Override
    public void onClick(View p1) {
        dialog.onCloseClick(p1);
    }
}
