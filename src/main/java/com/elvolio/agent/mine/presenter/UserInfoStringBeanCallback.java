package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

/**
 * Captures one String at creation and passes it, with every BaseBean, to onGenderSaved. The bean
 * cast throws for any other type.
 */
final class UserInfoStringBeanCallback implements Action1 {
   private final UserInfoPresenter presenter;
   private final String             value;

   private UserInfoStringBeanCallback(UserInfoPresenter presenter, String value) {
      this.presenter = presenter;
      this.value = value;
   }

   public static Action1 create(UserInfoPresenter presenter, String value) {
      return new UserInfoStringBeanCallback(presenter, value);
   }

   @Override
   public void call(Object bean) {
      this.presenter.onGenderSaved(this.value, (BaseBean)bean);
   }
}
