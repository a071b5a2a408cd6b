/*
 * View click listener bound to one AcceptTurnOrderActivity that forwards every click, with the
 * clicked view, to onDetailClicked; the private constructor leaves newInstance as the only
 * factory.
 */
package com.elvolio.agent.common;

import android.view.View;

final class AcceptTurnOrderOtherClickListener implements View.OnClickListener {
  private final AcceptTurnOrderActivity activity;

  private AcceptTurnOrderOtherClickListener(AcceptTurnOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onDetailClicked(view);
  }

  public static View.OnClickListener newInstance(AcceptTurnOrderActivity activity) {
    return new AcceptTurnOrderOtherClickListener(activity);
  }
}
