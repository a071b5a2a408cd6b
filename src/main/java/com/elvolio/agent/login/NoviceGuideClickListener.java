/*
 * Adapts a NoviceGuideActivity into a click listener: each click passes the activity and clicked
 * view to the activity's static access$6900; instances come only from create.
 */
package com.elvolio.agent.login;

import android.view.View;

final class NoviceGuideClickListener implements View.OnClickListener {
  private final NoviceGuideActivity activity;

  private NoviceGuideClickListener(NoviceGuideActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    NoviceGuideActivity.access$6900(activity, view);
  }

  public static View.OnClickListener create(NoviceGuideActivity activity) {
    return new NoviceGuideClickListener(activity);
  }
}
