/*
 * Checks whether a phone contact can be invited and writes the answer into the contact's
 * observable fields. checkCanInvite and checkInviteState both query the API with the contact's
 * phone and type, then read canInvite from the first returned contact. A refused contact gets an
 * error text. A failure stores the ApiException message or a generic text and sets canInvite to
 * false. checkCanInvite may call sendInvites afterwards, while checkInviteState calls onFinish
 * only when inviting is allowed.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.api.ApiException;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.ActionCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.PhoneContact;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class PhoneVerifyPresenter extends BasePresenter<ActionCallbacks.Listener> implements ActionCallbacks.Marker {
   public PhoneVerifyPresenter(ActionCallbacks.Listener view, String type) {
      super(view);
      // Each "verify_phone" event re-checks the contact with notifyView false, so these checks
      // never call sendInvites.
      this.rxManager.subscribe("verify_phone", contact -> onPhoneVerified(type, contact));
   }

   private void onPhoneVerified(String type, Object contact) {
      this.checkCanInvite((PhoneContact)contact, false, type);
   }

   public void checkCanInvite(PhoneContact contact, boolean notifyView, String type) {
      this.rxManager.add(ApiClient.getInstance().commonApi.loadInvitableContacts((String)contact.getObservablePhone().get(), type).compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(bean -> onInviteChecked(contact, type, notifyView, (BaseBean)bean), error -> onInviteCheckError(contact, notifyView, (Throwable)error)));
   }

   final void onInviteChecked(PhoneContact contact, String type, boolean notifyView, BaseBean bean) {
      // Only the first element of the returned list is read, so an empty list throws
      // IndexOutOfBoundsException.
      boolean canInvite = ((PhoneContact)((List)bean.getMessage()).get(0)).getCanInvite().get();
      contact.getCanInvite().set(canInvite);
      if(!canInvite) {
         // Type "1" selects the text saying the user already has an inviter; any other type
         // selects the text saying the user is already an agent.
         contact.getError().set("1".equals(type)?"该用户已有邀请人":"该用户已是经纪人");
      }

      // When requested, sendInvites runs after the contact is updated, whether canInvite came back
      // true or false.
      if(notifyView) {
         this.view.sendInvites();
      }

   }

   private void onInviteCheckError(PhoneContact contact, boolean notifyView, Throwable error) {
      // An ApiException's message is stored as is; any other failure stores the fixed
      // verification-failed text.
      if(error instanceof ApiException) {
         contact.getError().set(error.getMessage());
      } else {
         contact.getError().set("验证失败");
      }

      contact.getCanInvite().set(Boolean.valueOf(false));
      if(notifyView) {
         this.view.sendInvites();
      }

   }

   public void checkInviteState(PhoneContact contact, String type) {
      this.rxManager.add(ApiClient.getInstance().commonApi.loadInvitableContacts((String)contact.getObservablePhone().get(), type).compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(bean -> onInviteStateChecked(contact, type, (BaseBean)bean), error -> onInviteStateError(contact, (Throwable)error)));
   }

   private void onInviteStateChecked(PhoneContact contact, String type, BaseBean bean) {
      boolean canInvite = ((PhoneContact)((List)bean.getMessage()).get(0)).getCanInvite().get();
      contact.getCanInvite().set(canInvite);
      if(!canInvite) {
         contact.getError().set("1".equals(type)?"该用户已有邀请人":"该用户已是经纪人");
      } else {
         // A refusal only sets the error text; onFinish fires just when inviting is allowed.
         this.view.onFinish();
      }

   }

   /**
    * Does the same as onInviteCheckError but never calls the view, so it needs no instance state.
    */
   static void onInviteStateError(PhoneContact contact, Throwable error) {
      if(error instanceof ApiException) {
         contact.getError().set(error.getMessage());
      } else {
         contact.getError().set("验证失败");
      }

      contact.getCanInvite().set(Boolean.valueOf(false));
   }
}
