/*
 * Adapts an Action1 error callback to UserInfoPresenter.onAvatarError, casting each argument to
 * Throwable; a non-Throwable argument throws ClassCastException.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class UserInfoThrowableHandler implements Action1 {
   private final UserInfoPresenter presenter;

   private UserInfoThrowableHandler(UserInfoPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(UserInfoPresenter presenter) {
      return new UserInfoThrowableHandler(presenter);
   }

   @Override
   public void call(Object error) {
      this.presenter.onAvatarError((Throwable)error);
   }
}
