/*
 * Binds one BrandCategory to a click listener, so a click passes the holder, that fixed category
 * and the clicked view to IndustryViewHolder's static access$6200.
 */
package com.elvolio.agent.login;

import android.view.View;

import com.elvolio.agent.pojo.BrandCategory;

final class SelectIndustryClickListener implements View.OnClickListener {
  private final SelectIndustryActivity.IndustryViewHolder callback;
  private final BrandCategory category;

  private SelectIndustryClickListener(SelectIndustryActivity.IndustryViewHolder callback, BrandCategory category) {
    this.callback = callback;
    this.category = category;
  }

  @Override public void onClick(View view) {
    SelectIndustryActivity.IndustryViewHolder.access$6200(callback, category, view);
  }

  /**
   * Each call creates a new listener bound to one category, so each item's click reports its own
   * category rather than a shared one.
   */
  public static View.OnClickListener create(SelectIndustryActivity.IndustryViewHolder callback, BrandCategory category) {
    return new SelectIndustryClickListener(callback, category);
  }
}
