package com.elvolio.agent.search.callback;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

/**
 * Forwards a BaseBean result to the presenter's news handler, along with the page captured at
 * creation.
 */
final class SearchResultAction implements Action1 {
  private final TabListPresenter controller;
  private final int index;

  private SearchResultAction(TabListPresenter controller, int index) {
    this.controller = controller;
    this.index = index;
  }

  public static Action1 create(TabListPresenter controller, int index) {
    return new SearchResultAction(controller, index);
  }

  @Override
  public void call(Object o) {
    this.controller.handleNewsResult(this.index, (BaseBean) o);
  }
}
