/*
 * Sends a keyword and the current agent id to loadCourseList and gives the returned list to the
 * view, or passes failures to the inherited handleError. Each search adds a new subscription to
 * rxManager, and nothing in this class cancels an earlier one.
 */
package com.elvolio.agent.college.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.college.callback.CourseCallbacks;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class CollegeSearchPresenter extends BasePresenter<CourseCallbacks.CourseListCallback> implements CourseCallbacks.CourseBaseCallback {

    public CollegeSearchPresenter(CourseCallbacks.CourseListCallback view) {
        super(view);
    }

    public void search(String kw) {
        rxManager.add(ApiClient.getInstance().collegeApi.loadCourseList(App.getInstance().getAgentId(), kw)
                .compose(RxTransformers.<BaseBean>lifecycleTransformer(view))
                .subscribe(SearchSuccessAction.create(this),SearchErrorAction.create(this)));
    }

    /**
     * The message must be a List, or the raw cast fails.
     */
    void showSearchResults(BaseBean bean) {
        view.onCoursesLoaded((List) bean.getMessage());
    }

    final void handleSearchError(Throwable error) {
        handleError(error);
    }
}
