package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

/**
 * Forwards an Action1 argument to onGenderError. A non-Throwable argument throws
 * ClassCastException at the cast.
 */
final class UserInfoThrowableListener implements Action1 {
   private final UserInfoPresenter presenter;

   private UserInfoThrowableListener(UserInfoPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(UserInfoPresenter presenter) {
      return new UserInfoThrowableListener(presenter);
   }

   @Override
   public void call(Object error) {
      this.presenter.onGenderError((Throwable)error);
   }
}
