/*
 * Adapts an Action1 success callback to UserInfoPresenter.onNicknameSaved. It passes the String
 * captured at creation along with each result cast to BaseBean, and any other argument type throws
 * ClassCastException.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class UserInfoStringBeanHandler implements Action1 {
   private final UserInfoPresenter presenter;
   private final String             value;

   private UserInfoStringBeanHandler(UserInfoPresenter presenter, String value) {
      this.presenter = presenter;
      this.value = value;
   }

   public static Action1 create(UserInfoPresenter presenter, String value) {
      return new UserInfoStringBeanHandler(presenter, value);
   }

   @Override
   public void call(Object bean) {
      this.presenter.onNicknameSaved(this.value, (BaseBean)bean);
   }
}
