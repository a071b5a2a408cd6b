/*
 * Adapts an RxJava Action1 error callback to BankCardPresenter.onRecognizeError, casting each
 * argument to Throwable; any other type throws ClassCastException.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class ErrorDelegate implements Action1 {
   private final BankCardPresenter presenter;

   private ErrorDelegate(BankCardPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(BankCardPresenter presenter) {
      return new ErrorDelegate(presenter);
   }

   @Override
   public void call(Object error) {
      this.presenter.onRecognizeError((Throwable)error);
   }
}
