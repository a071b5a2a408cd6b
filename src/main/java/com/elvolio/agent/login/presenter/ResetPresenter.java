/*
 * Resets a password by sending the whole User to userApi.editUser. On success the view is told the
 * reset is done, and on failure the inherited handleError runs.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.ResetContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.rx.RxTransformers;

public class ResetPresenter extends BasePresenter<ResetContract.View2> implements ResetContract.Presenter {

    public ResetPresenter(ResetContract.View2 view) {
        super(view);
    }

    public void resetPassword(User user) {

        ApiClient.getInstance().userApi.editUser(user)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(o -> onResetSuccess((BaseBean) o), o -> onResetError((Throwable) o));
    }

    /**
     * The response body is not inspected, so any successful emission counts as done.
     */
    void onResetSuccess(BaseBean bean) {
        view.showDone();
    }

    void onResetError(Throwable throwable) {
        handleError(throwable);
    }
}
