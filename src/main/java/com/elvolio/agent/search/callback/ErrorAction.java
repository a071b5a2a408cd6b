package com.elvolio.agent.search.callback;

import c.c.b_2;

/**
 * Passes any Throwable it receives to the presenter's news error handler.
 */
final class ErrorAction implements b_2 {
  private final TabListPresenter controller;

  private ErrorAction(TabListPresenter controller) {
    this.controller = controller;
  }

  public static b_2 create(TabListPresenter controller) {
    return new ErrorAction(controller);
  }

  @Override
  public void call(Object o) {
    this.controller.handleNewsError((Throwable) o);
  }
}
