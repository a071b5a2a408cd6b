/*
 * Handles login by phone in two calls. login asks authApi to send a verification code for the
 * "agent" category, and noteLogin logs in with the "note_login" type and yields a User. Errors
 * from the code request show the throwable's message directly, while noteLogin errors go through
 * handleError.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.QuickLoginContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.rx.RxTransformers;

public class QuickLoginPresenter extends BasePresenter<QuickLoginContract.View2> implements QuickLoginContract.Presenter {

    public QuickLoginPresenter(QuickLoginContract.View2 view) {
        super(view);
    }

    public void login(String phone, String token, String event) {
        String category = "agent";
        ApiClient.getInstance().authApi.sendVerifyCode(phone, token, event, category)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(o -> onLoginSuccess((BaseBean<String>) o), o -> onLoginError((Throwable) o));
    }

    /**
     * The String payload is ignored, and success only ends the loading state.
     */
    private void onLoginSuccess(BaseBean<String> stringBaseBean) {
        view.hideLoading();
    }

    void onLoginError(Throwable throwable) {

        // Unlike the other failure paths here, handleError is bypassed and the raw message is
        // shown.
        view.showMessage(throwable.getMessage());
    }

    public void noteLogin(String params, String token) {
        ApiClient.getInstance().authApi.loginByUsernameAndCode("note_login", params, token)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(o -> onNoteLoginSuccess((BaseBean<User>) o), o -> onNoteLoginError((Throwable) o));
    }

    private void onNoteLoginSuccess(BaseBean<User> userBaseBean) {
        view.showUser(userBaseBean.getMessage());
    }

    private void onNoteLoginError(Throwable throwable) {
        handleError(throwable);
    }
}
