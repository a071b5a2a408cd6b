/*
 * Forwards each click on its view to RedPacketDialog.onRuleClick for the dialog passed to the
 * static create factory, which opens a web page and closes.
 */
package com.elvolio.agent.widget.dialog;

import android.view.View;

final class RedPacketRuleClickListener implements View.OnClickListener {
    private final RedPacketDialog dialog;

    private RedPacketRuleClickListener(RedPacketDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RedPacketDialog dialog) {
        return new RedPacketRuleClickListener(dialog);
    }

    @Override
    public void onClick(View p1) {
        dialog.onRuleClick(p1);
    }
}
