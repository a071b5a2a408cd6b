/*
 * Dialog button listener that keeps one URL string and, on a click, passes that string with the
 * dialog and the clicked button index to the activity's callPhone.
 */
package com.elvolio.agent.web;

import android.content.DialogInterface;

final class ActivityUrlClickListener implements DialogInterface.OnClickListener {
    private final BaseWebActivity activity;
    private final String url;

    private ActivityUrlClickListener(BaseWebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static DialogInterface.OnClickListener create(BaseWebActivity activity, String url) {
        return new ActivityUrlClickListener(activity, url);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.callPhone(this.url, dialog, which);
    }
}
