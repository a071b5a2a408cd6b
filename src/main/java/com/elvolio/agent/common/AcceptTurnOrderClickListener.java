/*
 * Adapts an AcceptTurnOrderActivity into a view click listener that passes every click, with the
 * clicked view, to the activity's onCloseClicked method.
 */
package com.elvolio.agent.common;

import android.view.View;

final class AcceptTurnOrderClickListener implements View.OnClickListener {
  private final AcceptTurnOrderActivity activity;

  private AcceptTurnOrderClickListener(AcceptTurnOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCloseClicked(view);
  }

  public static View.OnClickListener newInstance(AcceptTurnOrderActivity activity) {
    return new AcceptTurnOrderClickListener(activity);
  }
}
