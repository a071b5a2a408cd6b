/*
 * Each loadHome call sends one request with the current agent id, passes the result through the
 * lifecycle transformer, and has HomeSuccessAction or HomeErrorAction forward it to showHome or
 * handleHomeError. Those two methods are package-private, so the action classes must stay in this
 * package.
 */
package com.elvolio.agent.college.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.college.callback.CollegeHomeCallbacks;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.CollegeHome;
import com.elvolio.agent.util.rx.RxTransformers;

/**
 * Loads the college home data from agentApi for the current agent and shows it through the
 * view.
 */
public class CollegeHomePresenter extends BasePresenter<CollegeHomeCallbacks.CollegeHomeCallback> implements CollegeHomeCallbacks.CollegeHomeBaseCallback {

    public CollegeHomePresenter(CollegeHomeCallbacks.CollegeHomeCallback view) {
        super(view);
    }

    public void loadHome(){
        rxManager.add(ApiClient.getInstance().agentApi.fetchCollegeHome(App.getInstance().getAgentId())
                .compose(RxTransformers.<BaseBean>lifecycleTransformer(view))
                .subscribe(HomeSuccessAction.create(this),HomeErrorAction.create(this)));
    }

    /**
     * The message must be a CollegeHome, or the cast throws ClassCastException.
     */
    void showHome(BaseBean bean) {
        view.onCollegeHomeLoaded((CollegeHome) bean.getMessage());
    }

    final void handleHomeError(Throwable error) {
        handleError(error);
    }
}
