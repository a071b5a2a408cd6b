/*
 * Runs two independent requests for its view. pwdLogin sends a password login tagged "pwd_login"
 * and binds it to the view's lifecycle. On success, the response's message, cast to User, goes to
 * showUser, and errors reach showError as whole throwables. loadUserInfo fetches by token and
 * gives the raw ResponseBody to the view, sending failures to the inherited handleError. Results
 * come back through separate Action1 callback classes, two of which use the static dispatch
 * methods.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.UploadContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.rx.RxTransformers;

import okhttp3.ResponseBody;

public class PwdLoginPresenter extends BasePresenter<UploadContract.View2> implements UploadContract.Presenter {
    public PwdLoginPresenter(UploadContract.View2 view) {
        super(view);
    }

    public void pwdLogin(String tag, String token, String device, String email) {
        // The first argument is always the fixed "pwd_login" value, followed by the caller's tag,
        // token, device and email in that order.
        ApiClient.getInstance().authApi.loginByPassword("pwd_login", tag, token, device, email).compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(PwdLoginBeanCallback.create(this), PwdLoginErrorCallback.create(this));
    }

    private void onPwdLoginSuccess(BaseBean bean) {
        // getMessage must hold a User here; any other type throws ClassCastException.
        this.view.showUser((User) bean.getMessage());
    }

    final void onPwdLoginError(Throwable e) {
        // The view receives the throwable itself rather than only its message, unlike the other
        // presenters in this package.
        this.view.showError(e);
    }

    public void loadUserInfo(String token) {
        // This uses only schedulersTransformer, not the lifecycle transformer applied to pwdLogin.
        ApiClient.getInstance().authApi.fetchUrl(token).compose(RxTransformers.schedulersTransformer()).subscribe(PwdLoginBodyCallback.create(this), PwdLoginFailureCallback.create(this));
    }

    private void onBodyReceived(ResponseBody body) {
        // The presenter neither reads nor closes the body; that is left to the view.
        this.view.showResponseBody(body);
    }

    final void onLoadFailure(Throwable throwable) {
        handleError(throwable);
    }

    // Package-level entry points for the callback classes, which cannot reach the private handlers.
    static void dispatchPwdLoginSuccess(PwdLoginPresenter presenter, BaseBean bean) {
        presenter.onPwdLoginSuccess(bean);
    }

    static void dispatchBodyReceived(PwdLoginPresenter presenter, ResponseBody body) {
        presenter.onBodyReceived(body);
    }
}
