/*
 * Adapts an AcceptOrderActivity into a view click listener that passes every click, with the
 * clicked view, to the activity's onCloseClicked.
 */
package com.elvolio.agent.common;

import android.view.View;

final class AcceptOrderClickListener implements View.OnClickListener {
  private final AcceptOrderActivity activity;

  private AcceptOrderClickListener(AcceptOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCloseClicked(view);
  }

  public static View.OnClickListener newInstance(AcceptOrderActivity activity) {
    return new AcceptOrderClickListener(activity);
  }
}
