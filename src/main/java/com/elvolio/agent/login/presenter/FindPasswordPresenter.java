/*
 * Drives a two-step code flow for its view. login asks the server to send a verification code, and
 * register then submits a code with the username and password for checking. Both requests pass the
 * fixed "agent" value, are bound to the view's lifecycle, and return through small Action1
 * callback classes that reach the private handlers via the static dispatch methods. The
 * constructor also listens for a "finish" event on rxManager, which switches the view to its empty
 * state.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.ProfileContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

public class FindPasswordPresenter extends BasePresenter<ProfileContract.View2> implements ProfileContract.Presenter {
    public FindPasswordPresenter(ProfileContract.View2 view) {
        super(view);
        // Subscribing here means the "finish" listener is in place as soon as the presenter
        // exists. Its payload is forwarded but ignored by onLoginFinished.
        rxManager.subscribe("finish", LoginFinishCallback.create(this));
    }

    private void onLoginFinished(Object arg) {
        this.view.showEmpty();
    }

    public void login(String device_id, String account, String password) {
        // Despite its name, this only requests a verification code. Success calls view.onCodeSent,
        // and errors show their message through onLoginError.
        ApiClient.getInstance().authApi.sendVerifyCode(device_id, account, password, "agent").compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(LoginBeanCallback.create(this), LoginErrorCallback.create(this));
    }

    private void onLoginSuccess(BaseBean bean) {
        this.view.onCodeSent();
    }

    final void onLoginError(Throwable e) {
        // It is package-private so LoginErrorCallback can call it without a dispatcher.
        this.view.showError(e.getMessage());
    }

    public void register(String code, String username, String psw) {
        // On success the view only hides its loading indicator; the returned bean is not read.
        // Failures go to the inherited handleError, not to a view message.
        ApiClient.getInstance().authApi.checkIdentifyCode(code, username, psw, "agent").compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(RegisterBeanCallback.create(this), RegisterErrorCallback.create(this));
    }

    private void onRegisterSuccess(BaseBean baseBean) {
        this.view.hideLoading();
    }

    private void onRegisterFailure(Throwable throwable) {
        handleError(throwable);
    }

    // Package-level entry points for the callback classes, which cannot reach the private handlers.
    static void dispatchLoginSuccess(FindPasswordPresenter presenter, BaseBean bean) {
        presenter.onLoginSuccess(bean);
    }

    static void dispatchLoginFinished(FindPasswordPresenter presenter, Object arg) {
        presenter.onLoginFinished(arg);
    }

    static void dispatchRegisterSuccess(FindPasswordPresenter presenter, BaseBean bean) {
        presenter.onRegisterSuccess(bean);
    }

    static void dispatchRegisterFailure(FindPasswordPresenter presenter, Throwable throwable) {
        presenter.onRegisterFailure(throwable);
    }
}
