package com.elvolio.agent.search.callback;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

/**
 * Forwards a BaseBean result to the presenter's videos handler, along with the page captured
 * at creation.
 */
final class PageResultAction implements Action1 {
  private final TabListPresenter controller;
  private final int index;

  private PageResultAction(TabListPresenter controller, int index) {
    this.controller = controller;
    this.index = index;
  }

  public static Action1 create(TabListPresenter controller, int index) {
    return new PageResultAction(controller, index);
  }

  @Override
  public void call(Object o) {
    this.controller.handleVideosResult(this.index, (BaseBean) o);
  }
}
