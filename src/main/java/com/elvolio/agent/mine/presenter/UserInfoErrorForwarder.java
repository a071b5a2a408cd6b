package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

/**
 * Forwards an Action1 argument to onRealnameError. Anything that is not a Throwable fails the
 * cast.
 */
final class UserInfoErrorForwarder implements Action1 {
   private final UserInfoPresenter presenter;

   private UserInfoErrorForwarder(UserInfoPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(UserInfoPresenter presenter) {
      return new UserInfoErrorForwarder(presenter);
   }

   @Override
   public void call(Object error) {
      this.presenter.onRealnameError((Throwable)error);
   }
}
