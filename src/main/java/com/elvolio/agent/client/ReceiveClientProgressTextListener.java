/*
 * Supplies the text a RoundProgressBar shows by delegating to a static formatter on the
 * receive-client screen with the bar's max and current progress.
 */
package com.elvolio.agent.client;

import com.elvolio.agent.widget.RoundProgressBar;

final class ReceiveClientProgressTextListener implements RoundProgressBar.ProgressFormatter {
    /**
     * Stateless, so one shared instance is returned by every getInstance call.
     */
    private static final ReceiveClientProgressTextListener INSTANCE = new ReceiveClientProgressTextListener();

    private ReceiveClientProgressTextListener() {
    }

    public static RoundProgressBar.ProgressFormatter getInstance() {
        return INSTANCE;
    }

    @Override
    public String formatProgress(int max, int progress) {
        return ReceiveClientActivity.formatCountdown(max, progress);
    }
}
