/*
 * Forwards each list item click, with its parent, view, position and id unchanged, to
 * SelectAreaActivity.onCityItemClick, so the activity handles city selection itself; instances
 * come only from create.
 */
package com.elvolio.agent.login;

import android.view.View;
import android.widget.AdapterView;

final class SelectAreaItemClickListener implements AdapterView.OnItemClickListener {
  private final SelectAreaActivity activity;

  private SelectAreaItemClickListener(SelectAreaActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onCityItemClick(parent, view, position, id);
  }

  public static AdapterView.OnItemClickListener create(SelectAreaActivity activity) {
    return new SelectAreaItemClickListener(activity);
  }
}
