/*
 * View click listener bound to one AcceptOrderActivity that forwards every click, with the clicked
 * view, to onDetailClicked; newInstance is the only way to build one.
 */
package com.elvolio.agent.common;

import android.view.View;

final class AcceptOrderOtherClickListener implements View.OnClickListener {
  private final AcceptOrderActivity activity;

  private AcceptOrderOtherClickListener(AcceptOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onDetailClicked(view);
  }

  public static View.OnClickListener newInstance(AcceptOrderActivity activity) {
    return new AcceptOrderOtherClickListener(activity);
  }
}
