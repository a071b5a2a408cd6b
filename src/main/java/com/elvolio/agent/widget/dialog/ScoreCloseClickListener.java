/*
 * Forwards each click on its view to ReceiveScoreDialog.onCloseClick for the dialog given to the
 * static create factory, which only dismisses it.
 */
package com.elvolio.agent.widget.dialog;

import android.view.View;

final class ScoreCloseClickListener implements View.OnClickListener {
    private final ReceiveScoreDialog dialog;

    private ScoreCloseClickListener(ReceiveScoreDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ReceiveScoreDialog dialog) {
        return new ScoreCloseClickListener(dialog);
    }

    @Override
    public void onClick(View p1) {
        dialog.onCloseClick(p1);
    }
}
