/*
 * Sends a User through authApi for two flows and routes each result to the view. login goes to
 * registerInspector and shows the returned User, and register goes to saveAuthInfo and shows the
 * returned String. Both compose lifecycleTransformer(view) and send failures to the inherited
 * handleError.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.LoginContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.rx.RxTransformers;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View2 view) {
        super(view);
    }

    /**
     * Posts the user to authApi.registerInspector, whose response payload is a User.
     */
    public void login(User user) {
        ApiClient.getInstance().authApi.registerInspector(user)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(o -> onLoginSuccess((BaseBean<User>) o), o -> onLoginError((Throwable) o));
    }

    private void onLoginSuccess(BaseBean<User> userBaseBean) {
        view.showUser(userBaseBean.getMessage());
    }

    void onLoginError(Throwable throwable) {
        handleError(throwable);
    }

    public void register(User user) {
        ApiClient.getInstance().authApi.saveAuthInfo(user)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(o -> onRegisterSuccess((BaseBean<String>) o), o -> onRegisterError((Throwable) o));
    }

    /**
     * The String payload is shown as-is through showMessage.
     */
    private void onRegisterSuccess(BaseBean<String> stringBaseBean) {
        view.showMessage(stringBaseBean.getMessage());
    }

    private void onRegisterError(Throwable throwable) {
        handleError(throwable);
    }
}
