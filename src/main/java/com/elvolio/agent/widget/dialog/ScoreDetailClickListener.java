/*
 * Forwards each click on its view to ReceiveScoreDialog.onScoreClick for the dialog given to
 * create, which opens the score screen and then dismisses.
 */
package com.elvolio.agent.widget.dialog;

import android.view.View;

final class ScoreDetailClickListener implements View.OnClickListener {
    private final ReceiveScoreDialog dialog;

    private ScoreDetailClickListener(ReceiveScoreDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ReceiveScoreDialog dialog) {
        return new ScoreDetailClickListener(dialog);
    }

    @Override
    public void onClick(View p1) {
        dialog.onScoreClick(p1);
    }
}
