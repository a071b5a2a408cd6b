/*
 * Submits a password reset for the signed-in user and reports the outcome to the view.
 * resetPassword sends the new password and verify code with a lifecycle transformer bound to the
 * view. Success calls onPasswordReset and uses no data from the response. Failure passes only the
 * error's message string to the view.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.MessageCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

public class PasswordResetPresenter extends BasePresenter<MessageCallbacks.Listener> implements MessageCallbacks.Marker {
   public PasswordResetPresenter(MessageCallbacks.Listener view) {
      super(view);
   }

   /**
    * Uses the current user's username and the fixed value "reset". getCurrentUser() must return a user.
    */
   public void resetPassword(String password, String verifyCode) {
      ApiClient.getInstance().authApi.resetPassword(App.getInstance().getCurrentUser().getUsername(), password, "reset", verifyCode).compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(bean -> onPasswordReset((BaseBean)bean), error -> onPasswordResetError((Throwable)error));
   }

   private void onPasswordReset(BaseBean bean) {
      this.view.onPasswordReset();
   }

   final void onPasswordResetError(Throwable error) {
      // handleError is not called here, so the view alone deals with the message, which may be
      // null.
      this.view.onPasswordResetError(error.getMessage());
   }
}
