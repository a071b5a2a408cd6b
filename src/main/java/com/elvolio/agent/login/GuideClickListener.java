/*
 * Routes every click on a view to GuideActivity.onButtonClick, passing the clicked view through
 * unchanged; instances are made only through create.
 */
package com.elvolio.agent.login;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {
  private final GuideActivity activity;

  private GuideClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onButtonClick(view);
  }

  public static View.OnClickListener create(GuideActivity activity) {
    return new GuideClickListener(activity);
  }
}
