/*
 * Searches invitable phone contacts for the current agent and delivers them to the view.
 * loadPhoneContacts passes the query, type and agent ID to the API, applies the scheduler
 * transformer and keeps the subscription in rxManager. A success hands the message to
 * onPhoneContactsLoaded.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.PhoneContactCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class PhoneContactPresenter extends BasePresenter<PhoneContactCallbacks.Listener> implements PhoneContactCallbacks.Marker {
   public PhoneContactPresenter(PhoneContactCallbacks.Listener view) {
      super(view);
   }

   public void loadPhoneContacts(String query, String type) {
      this.rxManager.add(ApiClient.getInstance().commonApi.loadPhoneInvitees(query, type, App.getInstance().getAgentId()).compose(RxTransformers.schedulersTransformer()).subscribe(bean -> showMessageList((BaseBean)bean), error -> onMessageListError((Throwable)error)));
   }

   private void showMessageList(BaseBean bean) {
      // The message must be a List, or the cast throws ClassCastException.
      this.view.onPhoneContactsLoaded((List)bean.getMessage());
   }

   /**
    * Failures get no view-specific handling; only the shared handleError runs.
    */
   final void onMessageListError(Throwable error) {
      this.handleError(error);
   }
}
