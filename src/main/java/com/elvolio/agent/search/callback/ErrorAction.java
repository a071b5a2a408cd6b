/*
 * RxJava error callback that casts the emitted value to Throwable and hands it to handleNewsError
 * on the TabListPresenter given at creation.
 */
package com.elvolio.agent.search.callback;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final TabListPresenter controller;

  private ErrorAction(TabListPresenter controller) {
    this.controller = controller;
  }

  public static Action1 create(TabListPresenter controller) {
    return new ErrorAction(controller);
  }

  @Override
  public void call(Object o) {
    this.controller.handleNewsError((Throwable) o);
  }
}
