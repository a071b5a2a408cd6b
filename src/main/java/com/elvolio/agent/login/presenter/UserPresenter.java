/*
 * Handles two requests for an account view. login asks the server to send a verification code,
 * using the fixed "agent" value, and calls onCodeSent on success, while errors show their message.
 * updateUser posts the User through authApi.register and shows the User carried in the response's
 * message, with failures going to the inherited handleError. Both subscriptions are bound to the
 * view's lifecycle and return through Action1 callback classes, which reach the private handlers
 * via the static dispatch methods.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.AccountContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.rx.RxTransformers;

public class UserPresenter extends BasePresenter<AccountContract.View2> implements AccountContract.Presenter {
    public UserPresenter(AccountContract.View2 view) {
        super(view);
    }

    public void login(String code, String username, String psw) {
        // Sends the same fixed "agent" value as FindPasswordPresenter.login; here the first argument is
        // named code.
        ApiClient.getInstance().authApi.sendVerifyCode(code, username, psw, "agent").compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(UserLoginBeanCallback.create(this), UserLoginErrorCallback.create(this));
    }

    private void onLoginSuccess(BaseBean bean) {
        this.view.onCodeSent();
    }

    final void onLoginError(Throwable throwable) {
        // It is package-private so UserLoginErrorCallback can call it directly without a
        // dispatcher.
        this.view.showMessage(throwable.getMessage());
    }

    public void updateUser(final User user) {
        // The whole User object is sent to authApi.register. Success and failure come back through
        // UserUpdateBeanCallback and UserUpdateErrorCallback.
        ApiClient.getInstance().authApi.register(user).compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(UserUpdateBeanCallback.create(this), UserUpdateErrorCallback.create(this));
    }

    private void onUserUpdated(BaseBean bean) {
        // The cast assumes the response message holds a User; any other type throws
        // ClassCastException.
        this.view.showUser((User) bean.getMessage());
    }

    private void onUpdateFailure(Throwable throwable) {
        handleError(throwable);
    }

    // Package-level entry points for the callback classes, which cannot reach the private handlers.
    static void dispatchLoginSuccess(UserPresenter presenter, BaseBean bean) {
        presenter.onLoginSuccess(bean);
    }

    static void dispatchUserUpdated(UserPresenter presenter, BaseBean bean) {
        presenter.onUserUpdated(bean);
    }

    static void dispatchUpdateFailure(UserPresenter presenter, Throwable throwable) {
        presenter.onUpdateFailure(throwable);
    }
}
