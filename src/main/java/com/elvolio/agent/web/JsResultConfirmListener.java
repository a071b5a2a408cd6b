/*
 * Dialog button listener bound to one WebView JsResult; a click passes that result, the dialog and
 * the button index to ChromeClient's static confirmDialog, so each dialog needs its own instance
 * for its own result.
 */
package com.elvolio.agent.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsResultConfirmListener implements DialogInterface.OnClickListener {
    private final JsResult result;

    private JsResultConfirmListener(JsResult result) {
        this.result = result;
    }
    public static DialogInterface.OnClickListener create(JsResult result) {
        return new JsResultConfirmListener(result);
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseWebActivity.ChromeClient.confirmDialog(this.result, dialog, which);
    }
}
