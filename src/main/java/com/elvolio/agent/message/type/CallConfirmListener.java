/*
 * Turns a dialog button click into a call on the given LinkSpan. It passes along the view it was
 * created with, so the span can start a phone call from that view's context.
 */
package com.elvolio.agent.message.type;

import android.content.DialogInterface;
import android.view.View;

final class CallConfirmListener implements DialogInterface.OnClickListener {
    private final DifferentMessageProvider.LinkSpan span;
    private final View view;

    private CallConfirmListener(DifferentMessageProvider.LinkSpan span, View view) {
        this.span = span;
        this.view = view;
    }

    public static DialogInterface.OnClickListener create(DifferentMessageProvider.LinkSpan span, View view) {
        return new CallConfirmListener(span, view);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        span.callPhone(view, dialog, which);
    }
}
