/*
 * Starts password recovery for an account and reports the result to its view. findAccount calls
 * resetPassword with the fixed "find" value and a null fourth argument, and binds the stream to
 * the view's lifecycle. On success, FindAccountBeanCallback routes the response to onFindSuccess,
 * which only calls view.onPasswordReset. onFindFailure shows a throwable's message on the view.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.VerifyContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

public class FindAccountPresenter extends BasePresenter<VerifyContract.View2> implements VerifyContract.Presenter {
    public FindAccountPresenter(VerifyContract.View2 view) {
        super(view);
    }

    public void findAccount(String tag, String email) {
        // The response bean is not inspected; any success simply triggers onPasswordReset. Errors
        // go to the action built by ThrowableAction.create(this).
        ApiClient.getInstance().authApi.resetPassword(tag, email, "find", null).compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(FindAccountBeanCallback.create(this), ThrowableAction.create(this));
    }

    private void onFindSuccess(BaseBean bean) {
        this.view.onPasswordReset();
    }

    /**
     * It is package-private rather than private, so classes in this package can call it directly.
     * getMessage() may be null for throwables built without a message.
     */
    final void onFindFailure(Throwable throwable) {
        this.view.showMessage(throwable.getMessage());
    }

    // Package-level entry point for the callback class, which cannot reach the private handler.
    static void dispatchFindSuccess(FindAccountPresenter presenter, BaseBean bean) {
        presenter.onFindSuccess(bean);
    }
}
