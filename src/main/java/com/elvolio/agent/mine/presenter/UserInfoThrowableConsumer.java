/*
 * Adapts an Action1 error callback to UserInfoPresenter.onLoadError, casting each argument to
 * Throwable; a non-Throwable argument throws ClassCastException.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class UserInfoThrowableConsumer implements Action1 {
   private final UserInfoPresenter presenter;

   private UserInfoThrowableConsumer(UserInfoPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(UserInfoPresenter presenter) {
      return new UserInfoThrowableConsumer(presenter);
   }

   @Override
   public void call(Object error) {
      this.presenter.onLoadError((Throwable)error);
   }
}
