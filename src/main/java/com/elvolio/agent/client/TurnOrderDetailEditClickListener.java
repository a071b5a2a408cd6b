/*
 * Ties a view click to submitReject on the reject reason dialog, handing over the EditText
 * captured at creation along with the clicked view. Because the field reference is passed, the
 * handler can read whatever text the field holds at click time.
 */
package com.elvolio.agent.client;

import android.view.View;
import android.widget.EditText;

final class TurnOrderDetailEditClickListener implements View.OnClickListener {
    private final TurnOrderDetailActivity.RejectReasonDialog handler;
    private final EditText editText;

    private TurnOrderDetailEditClickListener(TurnOrderDetailActivity.RejectReasonDialog handler, EditText editText) {
        this.handler = handler;
        this.editText = editText;
    }

    public static View.OnClickListener create(TurnOrderDetailActivity.RejectReasonDialog handler, EditText editText) {
        return new TurnOrderDetailEditClickListener(handler, editText);
    }

    @Override
    public void onClick(View v) {
        handler.submitReject(editText, v);
    }
}
