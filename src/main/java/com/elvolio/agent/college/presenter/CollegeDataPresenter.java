/*
 * Loads two sets of college data for the current agent id through collegeApi, an index list and a
 * study-score map, and gives each BaseBean message to the list view. Each request is added to
 * rxManager and subscribed with same-package Action1 classes that call back into the
 * package-private show and handle methods.
 */
package com.elvolio.agent.college.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.college.callback.AgentCollegeCallbacks;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;
import java.util.Map;

public class CollegeDataPresenter extends BasePresenter<AgentCollegeCallbacks.AgentCollegeListCallback> implements AgentCollegeCallbacks.AgentCollegeBaseCallback {

    public CollegeDataPresenter(AgentCollegeCallbacks.AgentCollegeListCallback view) {
        super(view);
    }

    public void loadList(){
        rxManager.add(ApiClient.getInstance().collegeApi.loadCollegeIndex(App.getInstance().getAgentId())
                .compose(RxTransformers.<BaseBean>lifecycleTransformer(view))
                .subscribe(ListSuccessAction.create(this),ListErrorAction.create(this)));
    }

    /**
     * The message must be a List, or the raw cast throws ClassCastException.
     */
    void showList(BaseBean bean) {
        view.onCollegesLoaded((List) bean.getMessage());
    }

    final void handleListError(Throwable error) {
        handleError(error);
    }

    public void loadMap(){
        rxManager.add(ApiClient.getInstance().collegeApi.loadStudyScore(App.getInstance().getAgentId())
                .compose(RxTransformers.<BaseBean>lifecycleTransformer(view))
                .subscribe(MapSuccessAction.create(this),MapErrorAction.create(this)));
    }

    /**
     * Same rule as showList, except the message must be a Map.
     */
    void showMap(BaseBean bean) {
        view.onCollegeMapLoaded((Map) bean.getMessage());
    }

    void handleMapError(Throwable error) {
        handleError(error);
    }
}
