/*
 * Fetches enrollment details for an activity and submits a filled sign-up, handing the BaseBean
 * message payload to the view each time. Both requests pass through the lifecycle transformer
 * built from the view, and both failures go to handleError with the throwable's message.
 */
package com.elvolio.agent.activity.presenter;

import com.elvolio.agent.activity.contract.SignUpContract.SignUpPresenter;
import com.elvolio.agent.activity.contract.SignUpContract.SignUpView;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.SignUp;
import com.elvolio.agent.util.rx.RxTransformers;

public class SignUpPresenterImpl extends BasePresenter<SignUpView> implements SignUpPresenter {

    public SignUpPresenterImpl(SignUpView view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void loadSignUp(String activityId) {
        // The activity id goes to the request unchanged; nothing here checks it for null or empty.
        ApiClient.getInstance().activityApi.getEnrollInfo(activityId)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(result -> onSignUpLoaded((BaseBean<SignUp>) result)
                        , error -> onSignUpLoadFailed((Throwable) error));
    }

    private void onSignUpLoaded(BaseBean<SignUp> result) {
        view.showSignUpDetail(result.getMessage());
    }

    final void onSignUpLoadFailed(Throwable throwable) {
        handleError(throwable, throwable.getMessage());
    }

    @SuppressWarnings("unchecked")
    public void submitSignUp(SignUp signUp) {
        ApiClient.getInstance().activityApi.applyActivity(signUp)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(result -> onSignUpSubmitted((BaseBean<String>) result)
                        , error -> onSignUpSubmitFailed((Throwable) error));
    }

    private void onSignUpSubmitted(BaseBean<String> result) {
        // On success, the bean's message payload is the text the view shows as the result.
        view.showSignUpResult(result.getMessage());
    }

    private void onSignUpSubmitFailed(Throwable throwable) {
        handleError(throwable, throwable.getMessage());
    }
}
