package com.elvolio.agent.search.callback;

import com.elvolio.agent.pojo.BaseBean;

import c.c.b_2;

/**
 * Forwards a BaseBean result to the presenter's news handler, along with the tab index captured at
 * creation.
 */
final class SearchResultAction implements b_2 {
  private final TabListPresenter controller;
  private final int index;

  private SearchResultAction(TabListPresenter controller, int index) {
    this.controller = controller;
    this.index = index;
  }

  public static b_2 create(TabListPresenter controller, int index) {
    return new SearchResultAction(controller, index);
  }

  @Override
  public void call(Object o) {
    TabListPresenter.handleNewsResult(this.controller, this.index, (BaseBean) o);
  }
}
